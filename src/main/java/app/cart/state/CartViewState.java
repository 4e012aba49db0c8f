/*
 * Moxy view state for the cart screen. Every CartView call becomes a command: it is first given to
 * the command queue, then forwarded to each attached view, then reported back to the queue after
 * delivery. What a view gets when it attaches later depends on each command's strategy. Most
 * commands use AddToEndSingleStrategy, which keeps only the newest command of its kind. The phone
 * list uses OneExecutionStateStrategy, and the company dialog uses SkipStrategy, which is never
 * queued. Every public method follows the same three steps, and each command's apply replays its
 * stored arguments onto a view.
 */
package app.cart.state;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.rallevel.eda.entity.Company;
import ru.rallevel.eda.presentation.main.cart.CartView;
import ru.rallevel.eda.ui.main.cart.CartOrderInfoView;

public class CartViewState extends MvpViewState<CartView> implements CartView {

    @Override
    public void showPhones(List dishes) {
        ShowPhonesCommand showPhonesCommand = new ShowPhonesCommand(dishes);
        // beforeApply comes before the view check, so the queue records the phone command even
        // with no view attached. It then waits there for the next view to attach.
        viewCommands.beforeApply(showPhonesCommand);

        if (hasNotView()) {
            return;
        }

        // Every attached view gets the same call, in the order the views collection returns them.
        for (Iterator iterator = this.views.iterator(); iterator.hasNext(); ) {
            CartView cartView = (CartView) iterator.next();
            cartView.showPhones(dishes);
        }
        // Skipped by the early return, so this runs only once a view has actually received the
        // phones.
        this.viewCommands.afterApply(showPhonesCommand);
    }

    @Override
    public void showOrderState(final CartOrderInfoView.OrderInfoState orderInfoState, final int orderId, final String companyName, final List dishes, final boolean isDelivery) {
        // All five values go into one command, so a replay restores the whole order state together
        // rather than piece by piece.
        ShowOrderInfoCommand showOrderInfoCommand = new ShowOrderInfoCommand(orderInfoState, orderId, companyName, dishes, isDelivery);
        viewCommands.beforeApply(showOrderInfoCommand);

        if (hasNotView()) {
            return;
        }

        for (Iterator iterator = this.views.iterator(); iterator.hasNext(); ) {
            CartView cartView = (CartView) iterator.next();
            cartView.showOrderState(orderInfoState, orderId, companyName, dishes, isDelivery);
        }
        this.viewCommands.afterApply(showOrderInfoCommand);
    }

    @Override
    public void showRecommendations(List recommendations) {
        ShowRecommendationsCommand showRecommendationsCommand = new ShowRecommendationsCommand(recommendations);
        viewCommands.beforeApply(showRecommendationsCommand);

        if (hasNotView()) {
            return;
        }

        for (Iterator iterator = this.views.iterator(); iterator.hasNext(); ) {
            CartView cartView = (CartView) iterator.next();
            cartView.showRecommendations(recommendations);
        }
        this.viewCommands.afterApply(showRecommendationsCommand);
    }

    @Override
    public void showProgress(boolean visible) {
        // This command has its own class, separate from showLoading's command, so the queue keeps
        // an independent latest value for each.
        ShowProgressViewCommand showProgressViewCommand = new ShowProgressViewCommand(visible);
        viewCommands.beforeApply(showProgressViewCommand);

        if (hasNotView()) {
            return;
        }

        for (Iterator iterator = this.views.iterator(); iterator.hasNext(); ) {
            CartView cartView = (CartView) iterator.next();
            cartView.showProgress(visible);
        }
        this.viewCommands.afterApply(showProgressViewCommand);
    }

    @Override
    public void showLoading(boolean empty) {
        // The flag travels in ShowEmptyViewCommand under the showEmptyView tag, and a replay
        // passes it back to showLoading unchanged.
        ShowEmptyViewCommand showEmptyViewCommand = new ShowEmptyViewCommand(empty);
        viewCommands.beforeApply(showEmptyViewCommand);

        if (hasNotView()) {
            return;
        }

        for (Iterator iterator = this.views.iterator(); iterator.hasNext(); ) {
            CartView cartView = (CartView) iterator.next();
            cartView.showLoading(empty);
        }
        this.viewCommands.afterApply(showEmptyViewCommand);
    }

    @Override
    public void showDishes(List dishes) {
        ShowDataCommand showDataCommand = new ShowDataCommand(dishes);
        viewCommands.beforeApply(showDataCommand);

        if (hasNotView()) {
            return;
        }

        for (Iterator iterator = this.views.iterator(); iterator.hasNext(); ) {
            CartView cartView = (CartView) iterator.next();
            cartView.showDishes(dishes);
        }
        this.viewCommands.afterApply(showDataCommand);
    }

    @Override
    public void showPriceSummary(Integer totalItemsPrice, Integer minimalPrice, Integer delta, Integer totalPrice) {
        // Arguments go into the command in call order. totalItemsPrice lands in the field
        // totalPrice, and totalPrice lands in totalSum. apply passes them back in the same order,
        // so the view receives exactly the values it was first given.
        ShowPriceInfoCommand showPriceInfoCommand = new ShowPriceInfoCommand(totalItemsPrice, minimalPrice, delta, totalPrice);
        viewCommands.beforeApply(showPriceInfoCommand);

        if (hasNotView()) {
            return;
        }

        for (Iterator iterator = this.views.iterator(); iterator.hasNext(); ) {
            CartView cartView = (CartView) iterator.next();
            cartView.showPriceSummary(totalItemsPrice, minimalPrice, delta, totalPrice);
        }
        this.viewCommands.afterApply(showPriceInfoCommand);
    }

    @Override
    public void showEmptyCart() {
        // The command carries no data and AddToEndSingleStrategy keeps one of its kind. A view
        // attaching after three showEmptyCart calls therefore gets a single call.
        ShowItemsRemovedWarningCommand showItemsRemovedWarningCommand = new ShowItemsRemovedWarningCommand();
        viewCommands.beforeApply(showItemsRemovedWarningCommand);

        if (hasNotView()) {
            return;
        }

        for (Iterator iterator = this.views.iterator(); iterator.hasNext(); ) {
            CartView cartView = (CartView) iterator.next();
            cartView.showEmptyCart();
        }
        this.viewCommands.afterApply(showItemsRemovedWarningCommand);
    }

    @Override
    public void showCompany(Company company, String selectedPhoneId) {
        // SkipStrategy keeps this command out of the queue. The dialog reaches only the views
        // attached right now; with none attached, nothing is delivered and nothing is kept for
        // later.
        ShowCallDialogCommand showCallDialogCommand = new ShowCallDialogCommand(company, selectedPhoneId);
        viewCommands.beforeApply(showCallDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (Iterator iterator = this.views.iterator(); iterator.hasNext(); ) {
            CartView cartView = (CartView) iterator.next();
            cartView.showCompany(company, selectedPhoneId);
        }
        this.viewCommands.afterApply(showCallDialogCommand);
    }

    public class ShowCallDialogCommand extends ViewCommand<CartView> {

        public final Company company;
        public final String selectedPhoneId;

        ShowCallDialogCommand(Company company, String selectedPhoneId) {
            super("showCallDialog", SkipStrategy.class);
            this.company = company;
            this.selectedPhoneId = selectedPhoneId;
        }

        @Override
        public void apply(CartView cartView) {
            cartView.showCompany(this.company, this.selectedPhoneId);
        }
    }

    public class ShowItemsRemovedWarningCommand extends ViewCommand<CartView> {

        /**
         * No fields, so every instance is interchangeable, and keeping only one of them in the
         * queue loses nothing.
         */
        ShowItemsRemovedWarningCommand() {
            super("showItemsRemovedWarning", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CartView cartView) {
            cartView.showEmptyCart();
        }
    }

    public class ShowPriceInfoCommand extends ViewCommand<CartView> {

        public final Integer totalPrice;
        public final Integer minimalPrice;
        public final Integer delta;
        public final Integer totalSum;

        ShowPriceInfoCommand(Integer totalPrice, Integer minimalPrice, Integer delta, Integer totalSum) {
            super("showPriceInfo", AddToEndSingleStrategy.class);
            this.totalPrice = totalPrice;
            this.minimalPrice = minimalPrice;
            this.delta = delta;
            this.totalSum = totalSum;
        }

        @Override
        public void apply(CartView cartView) {
            cartView.showPriceSummary(this.totalPrice, this.minimalPrice, this.delta, this.totalSum);
        }
    }

    public class ShowDataCommand extends ViewCommand<CartView> {

        /**
         * The dish list is stored by reference. A later replay shows the current contents of that
         * same list object.
         */
        public final List dishes;

        ShowDataCommand(List dishes) {
            super("showData", AddToEndSingleStrategy.class);
            this.dishes = dishes;
        }

        @Override
        public void apply(CartView cartView) {
            cartView.showDishes(this.dishes);
        }
    }

    public class ShowEmptyViewCommand extends ViewCommand<CartView> {

        public final boolean empty;

        ShowEmptyViewCommand(boolean empty) {
            super("showEmptyView", AddToEndSingleStrategy.class);
            this.empty = empty;
        }

        @Override
        public void apply(CartView cartView) {
            cartView.showLoading(this.empty);
        }
    }

    public class ShowProgressViewCommand extends ViewCommand<CartView> {

        public final boolean visible;

        ShowProgressViewCommand(boolean visible) {
            super("showProgressView", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(CartView cartView) {
            cartView.showProgress(this.visible);
        }
    }

    public class ShowRecommendationsCommand extends ViewCommand<CartView> {

        public final List recommendations;

        ShowRecommendationsCommand(List recommendations) {
            super("showRecommendations", AddToEndSingleStrategy.class);
            this.recommendations = recommendations;
        }

        @Override
        public void apply(CartView cartView) {
            cartView.showRecommendations(this.recommendations);
        }
    }

    public class ShowPhonesCommand extends ViewCommand<CartView> {

        public final List phones;

        ShowPhonesCommand(List phones) {
            // The only command here with OneExecutionStateStrategy. It stays queued until its
            // first delivery and is then removed, so a view that attaches again later does not
            // show the phones a second time.
            super("showPhones", OneExecutionStateStrategy.class);
            this.phones = phones;
        }

        @Override
        public void apply(CartView cartView) {
            cartView.showPhones(this.phones);
        }
    }

    public class ShowOrderInfoCommand extends ViewCommand<CartView> {

        public final CartOrderInfoView.OrderInfoState orderInfoState;
        public final int orderId;
        public final String companyName;
        public final List dishes;
        public final boolean isDelivery;

        ShowOrderInfoCommand(CartOrderInfoView.OrderInfoState orderInfoState, int orderId, String companyName, List dishes, boolean isDelivery) {
            super("showOrderInfo", AddToEndSingleStrategy.class);
            this.orderInfoState = orderInfoState;
            this.orderId = orderId;
            this.companyName = companyName;
            this.dishes = dishes;
            this.isDelivery = isDelivery;
        }

        @Override
        public void apply(CartView cartView) {
            // Values go back in the order they were captured, which matches the parameter order of
            // showOrderState.
            cartView.showOrderState(this.orderInfoState, this.orderId, this.companyName, this.dishes, this.isDelivery);
        }
    }
}
