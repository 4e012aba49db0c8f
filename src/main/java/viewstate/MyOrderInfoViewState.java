/*
 * Records each call made on MyOrderInfoView as a Moxy ViewCommand, so that a view attaching later
 * can be brought to the same state. Each public method creates its command and hands it to
 * viewCommands.beforeApply, where the command's strategy decides whether to store it. The method
 * then calls the same method directly on every attached view and finally calls afterApply, which
 * lets one-shot strategies drop the command. When no view is attached, both the loop and
 * afterApply are skipped, and the stored command waits for replay. Which view method a command
 * replays is set by its apply body, not by its class name.
 */
package viewstate;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.rallevel.eda.presentation.main.my_orders.info.MyOrderInfoView;

public class MyOrderInfoViewState extends MvpViewState<MyOrderInfoView> implements MyOrderInfoView {

    /**
     * Replays setActionsVisible with the stored flag. AddToEndSingleStrategy keeps only the latest
     * command of this class, so calling true and then false while detached replays just false.
     */
    public class SetBottomButtonVisibleCommand extends ViewCommand<MyOrderInfoView> {
        public final boolean visible;

        SetBottomButtonVisibleCommand(boolean visible) {
            super("setBottomButtonVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        public void setBottomButtonVisible(MyOrderInfoView myOrderInfoView) {
            myOrderInfoView.setActionsVisible(visible);
        }

        /**
         * Moxy calls apply when it restores state to a newly attached view; apply forwards to the
         * helper above.
         */
        public void apply(MyOrderInfoView myOrderInfoView) {
            setBottomButtonVisible(myOrderInfoView);
        }
    }

    /**
     * Replays setPhonesVisible with the saved flag. A later command of this class replaces any
     * earlier one still in the queue.
     */
    public class SetRepeatOrderButtonVisibleCommand extends ViewCommand<MyOrderInfoView> {
        public final boolean visible;

        SetRepeatOrderButtonVisibleCommand(boolean visible) {
            super("setRepeatOrderButtonVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        public void setRepeatOrderButtonVisible(MyOrderInfoView myOrderInfoView) {
            myOrderInfoView.setPhonesVisible(visible);
        }

        public void apply(MyOrderInfoView myOrderInfoView) {
            setRepeatOrderButtonVisible(myOrderInfoView);
        }
    }

    /**
     * Replays setLastReviewVisible with the saved flag; only the most recent value survives in the
     * queue.
     */
    public class SetReviewButtonStateCommand extends ViewCommand<MyOrderInfoView> {
        public final boolean enabled;

        SetReviewButtonStateCommand(boolean enabled) {
            super("setReviewButtonState", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        public void setReviewButtonState(MyOrderInfoView myOrderInfoView) {
            myOrderInfoView.setLastReviewVisible(enabled);
        }

        public void apply(MyOrderInfoView myOrderInfoView) {
            setReviewButtonState(myOrderInfoView);
        }
    }

    /**
     * Replays hideContent. OneExecutionStateStrategy keeps the command only until a view has
     * received it once, so a view that attaches after that does not hide its content again.
     */
    public class ShowClearCartDialogCommand extends ViewCommand<MyOrderInfoView> {
        ShowClearCartDialogCommand() {
            super("showClearCartDialog", OneExecutionStateStrategy.class);
        }

        public void showClearCartDialog(MyOrderInfoView myOrderInfoView) {
            myOrderInfoView.hideContent();
        }

        public void apply(MyOrderInfoView myOrderInfoView) {
            showClearCartDialog(myOrderInfoView);
        }
    }

    /**
     * Replays clearOrderInfo. Under AddToEndSingleStrategy the command stays queued, so every
     * newly attached view has its order info cleared again at this command's place in the queue.
     */
    public class ShowCompanyIsNotAvailableErrorCommand extends ViewCommand<MyOrderInfoView> {
        ShowCompanyIsNotAvailableErrorCommand() {
            super("showCompanyIsNotAvailableError", AddToEndSingleStrategy.class);
        }

        public void showCompanyIsNotAvailableError(MyOrderInfoView myOrderInfoView) {
            myOrderInfoView.clearOrderInfo();
        }

        public void apply(MyOrderInfoView myOrderInfoView) {
            showCompanyIsNotAvailableError(myOrderInfoView);
        }
    }

    /**
     * The fields are declared in a different order from the constructor. The constructor and
     * showOrderInfo both use orderNumber, orderDate, paid, orderStatus, which matches
     * showOrderDetails.
     */
    public class ShowOrderInfoCommand extends ViewCommand<MyOrderInfoView> {
        public final String orderDate;
        public final String orderNumber;
        public final boolean orderStatus;
        public final String paid;

        ShowOrderInfoCommand(String orderNumber, String orderDate, String paid, boolean orderStatus) {
            super("showOrderInfo", AddToEndSingleStrategy.class);
            this.orderNumber = orderNumber;
            this.orderDate = orderDate;
            this.orderStatus = orderStatus;
            this.paid = paid;
        }

        public void showOrderInfo(MyOrderInfoView myOrderInfoView) {
            myOrderInfoView.showOrderDetails(orderNumber, orderDate, this.paid, orderStatus);
        }

        public void apply(MyOrderInfoView myOrderInfoView) {
            showOrderInfo(myOrderInfoView);
        }
    }

    /**
     * Keeps the two raw List references as passed, without copying them here. A caller that later
     * mutates either list changes what a restored view is shown.
     */
    public class ShowOnlinePayProvidersCommand extends ViewCommand<MyOrderInfoView> {
        public final List availableProviders;
        public final List providers;

        ShowOnlinePayProvidersCommand(List providers, List availableProviders) {
            super("showOnlinePayProviders", AddToEndSingleStrategy.class);
            this.providers = providers;
            this.availableProviders = availableProviders;
        }

        public void showOnlinePayProviders(MyOrderInfoView myOrderInfoView) {
            myOrderInfoView.showProviders(providers, availableProviders);
        }

        public void apply(MyOrderInfoView myOrderInfoView) {
            showOnlinePayProviders(myOrderInfoView);
        }
    }

    /**
     * Replays showPhones once. OneExecutionStateStrategy drops the command after a view has
     * received it, so a list shown while detached reaches the next view and is then forgotten.
     */
    public class ShowPhonesCommand extends ViewCommand<MyOrderInfoView> {
        public final List phones;

        ShowPhonesCommand(List phones) {
            super("showPhones", OneExecutionStateStrategy.class);
            this.phones = phones;
        }

        public void showPhones(MyOrderInfoView myOrderInfoView) {
            myOrderInfoView.showPhones(phones);
        }

        public void apply(MyOrderInfoView myOrderInfoView) {
            showPhones(myOrderInfoView);
        }
    }

    /**
     * The boxed Integer fields can hold null, which is passed to showPriceSummary unchanged.
     * quantity is a primitive int and so always carries a number.
     */
    public class ShowPriceInfoCommand extends ViewCommand<MyOrderInfoView> {
        public final String currency;
        public final Integer deliveryFee;
        public final Integer discount;
        public final boolean free;
        public final Integer price;
        public final int quantity;

        ShowPriceInfoCommand(Integer price, Integer discount, Integer deliveryFee, String currency, boolean free, int quantity) {
            super("showPriceInfo", AddToEndSingleStrategy.class);
            this.price = price;
            this.discount = discount;
            this.deliveryFee = deliveryFee;
            this.currency = currency;
            this.free = free;
            this.quantity = quantity;
        }

        public void showPriceInfo(MyOrderInfoView myOrderInfoView) {
            myOrderInfoView.showPriceSummary(price, discount, deliveryFee, currency, free, quantity);
        }

        public void apply(MyOrderInfoView myOrderInfoView) {
            showPriceInfo(myOrderInfoView);
        }
    }

    /**
     * Replays showError. Because it uses AddToEndSingleStrategy, the latest message stays queued
     * and is shown again to each newly attached view.
     */
    public class ShowMessageCommand extends ViewCommand<MyOrderInfoView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        public void showMessage(MyOrderInfoView myOrderInfoView) {
            myOrderInfoView.showError(message);
        }

        public void apply(MyOrderInfoView myOrderInfoView) {
            showMessage(myOrderInfoView);
        }
    }

    /**
     * Replays setProgressVisible. For example, setProgressVisible(true) followed by
     * setProgressVisible(false) while no view is attached leaves only the false command, so the
     * next view starts without progress shown.
     */
    public class ShowProgressCommand extends ViewCommand<MyOrderInfoView> {
        public final boolean show;

        ShowProgressCommand(boolean show) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.show = show;
        }

        public void showProgress(MyOrderInfoView myOrderInfoView) {
            myOrderInfoView.setProgressVisible(show);
        }

        public void apply(MyOrderInfoView myOrderInfoView) {
            showProgress(myOrderInfoView);
        }
    }

    /**
     * Replays setLoadingVisible. Each command class is replaced only by commands of its own class,
     * so this command does not displace the progress command even though both carry one flag.
     */
    public class ShowNoPaymentCommand extends ViewCommand<MyOrderInfoView> {
        public final boolean show;

        ShowNoPaymentCommand(boolean show) {
            super("showNoPayment", AddToEndSingleStrategy.class);
            this.show = show;
        }

        public void showNoPayment(MyOrderInfoView myOrderInfoView) {
            myOrderInfoView.setLoadingVisible(show);
        }

        public void apply(MyOrderInfoView myOrderInfoView) {
            showNoPayment(myOrderInfoView);
        }
    }

    /**
     * Keeps the show flag and the item list together, so that both reach showItems in a single
     * call on restore.
     */
    public class ShowDataCommand extends ViewCommand<MyOrderInfoView> {
        public final List items;
        public final boolean show;

        ShowDataCommand(boolean show, List items) {
            super("showData", AddToEndSingleStrategy.class);
            this.show = show;
            this.items = items;
        }

        public void showData(MyOrderInfoView myOrderInfoView) {
            myOrderInfoView.showItems(show, items);
        }

        public void apply(MyOrderInfoView myOrderInfoView) {
            showData(myOrderInfoView);
        }
    }

    /**
     * SkipStrategy never stores this command, so a call issued while no view is attached is lost
     * rather than dialled later.
     */
    public class CallCommand extends ViewCommand<MyOrderInfoView> {
        public final String phone;

        CallCommand(String phone) {
            super("call", SkipStrategy.class);
            this.phone = phone;
        }

        public void dial(MyOrderInfoView myOrderInfoView) {
            myOrderInfoView.call(phone);
        }

        public void apply(MyOrderInfoView myOrderInfoView) {
            dial(myOrderInfoView);
        }
    }

    /**
     * The command is queued before the views are touched, so the stored state already includes
     * this call. Views are updated directly rather than through command.apply, and afterApply runs
     * only when views were attached. Every method below follows this same sequence.
     */
    public void clearOrderInfo() {
        ShowCompanyIsNotAvailableErrorCommand showCompanyIsNotAvailableErrorCommand = new ShowCompanyIsNotAvailableErrorCommand();
        this.viewCommands.beforeApply(showCompanyIsNotAvailableErrorCommand);
        // hasNotView() is true when no view is attached. In that case this command simply waits in
        // the queue for the next attach.
        if (!hasNotView()) {
            for (MyOrderInfoView view : this.views) {
                view.clearOrderInfo();
            }
            this.viewCommands.afterApply(showCompanyIsNotAvailableErrorCommand);
        }
    }

    public void setActionsVisible(boolean visible) {
        SetBottomButtonVisibleCommand setBottomButtonVisibleCommand = new SetBottomButtonVisibleCommand(visible);
        this.viewCommands.beforeApply(setBottomButtonVisibleCommand);
        if (!hasNotView()) {
            for (MyOrderInfoView view : this.views) {
                view.setActionsVisible(visible);
            }
            this.viewCommands.afterApply(setBottomButtonVisibleCommand);
        }
    }

    /**
     * Under SkipStrategy, beforeApply stores nothing, so with no view attached this method has no
     * lasting effect.
     */
    public void call(String phone) {
        CallCommand callCommand = new CallCommand(phone);
        this.viewCommands.beforeApply(callCommand);
        if (!hasNotView()) {
            for (MyOrderInfoView view : this.views) {
                view.call(phone);
            }
            this.viewCommands.afterApply(callCommand);
        }
    }

    /**
     * Under OneExecutionStateStrategy, afterApply removes the command once the attached views have
     * hidden their content, so it is not replayed to views that attach later.
     */
    public void hideContent() {
        ShowClearCartDialogCommand showClearCartDialogCommand = new ShowClearCartDialogCommand();
        this.viewCommands.beforeApply(showClearCartDialogCommand);
        if (!hasNotView()) {
            for (MyOrderInfoView view : this.views) {
                view.hideContent();
            }
            this.viewCommands.afterApply(showClearCartDialogCommand);
        }
    }

    public void setLastReviewVisible(boolean visible) {
        SetReviewButtonStateCommand setReviewButtonStateCommand = new SetReviewButtonStateCommand(visible);
        this.viewCommands.beforeApply(setReviewButtonStateCommand);
        if (!hasNotView()) {
            for (MyOrderInfoView view : this.views) {
                view.setLastReviewVisible(visible);
            }
            this.viewCommands.afterApply(setReviewButtonStateCommand);
        }
    }

    public void setLoadingVisible(boolean visible) {
        ShowNoPaymentCommand showNoPaymentCommand = new ShowNoPaymentCommand(visible);
        this.viewCommands.beforeApply(showNoPaymentCommand);
        if (!hasNotView()) {
            for (MyOrderInfoView view : this.views) {
                view.setLoadingVisible(visible);
            }
            this.viewCommands.afterApply(showNoPaymentCommand);
        }
    }

    public void setPhonesVisible(boolean visible) {
        SetRepeatOrderButtonVisibleCommand setRepeatOrderButtonVisibleCommand = new SetRepeatOrderButtonVisibleCommand(visible);
        this.viewCommands.beforeApply(setRepeatOrderButtonVisibleCommand);
        if (!hasNotView()) {
            for (MyOrderInfoView view : this.views) {
                view.setPhonesVisible(visible);
            }
            this.viewCommands.afterApply(setRepeatOrderButtonVisibleCommand);
        }
    }

    public void setProgressVisible(boolean visible) {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(visible);
        this.viewCommands.beforeApply(showProgressCommand);
        if (!hasNotView()) {
            for (MyOrderInfoView view : this.views) {
                view.setProgressVisible(visible);
            }
            this.viewCommands.afterApply(showProgressCommand);
        }
    }

    /**
     * Each call replaces any previously queued message, because every ShowMessageCommand is of the
     * same class.
     */
    public void showError(String message) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
        this.viewCommands.beforeApply(showMessageCommand);
        if (!hasNotView()) {
            for (MyOrderInfoView view : this.views) {
                view.showError(message);
            }
            this.viewCommands.afterApply(showMessageCommand);
        }
    }

    public void showItems(boolean show, List items) {
        ShowDataCommand showDataCommand = new ShowDataCommand(show, items);
        this.viewCommands.beforeApply(showDataCommand);
        if (!hasNotView()) {
            for (MyOrderInfoView view : this.views) {
                view.showItems(show, items);
            }
            this.viewCommands.afterApply(showDataCommand);
        }
    }

    public void showOrderDetails(String orderNumber, String orderDate, String paid, boolean orderStatus) {
        // Arguments are in the same order in the command constructor and in the view call, so
        // restored views and live views see identical values.
        ShowOrderInfoCommand showOrderInfoCommand = new ShowOrderInfoCommand(orderNumber, orderDate, paid, orderStatus);
        this.viewCommands.beforeApply(showOrderInfoCommand);
        if (!hasNotView()) {
            for (MyOrderInfoView view : this.views) {
                view.showOrderDetails(orderNumber, orderDate, paid, orderStatus);
            }
            this.viewCommands.afterApply(showOrderInfoCommand);
        }
    }

    /**
     * With no view attached, the phones stay queued and are shown once to the next view. With
     * views attached, afterApply removes the command right after they are shown.
     */
    public void showPhones(List phones) {
        ShowPhonesCommand showPhonesCommand = new ShowPhonesCommand(phones);
        this.viewCommands.beforeApply(showPhonesCommand);
        if (!hasNotView()) {
            for (MyOrderInfoView view : this.views) {
                view.showPhones(phones);
            }
            this.viewCommands.afterApply(showPhonesCommand);
        }
    }

    /**
     * Arguments pass through unchanged, nulls included, both to the attached views and into the
     * stored command.
     */
    public void showPriceSummary(Integer price, Integer discount, Integer deliveryFee, String currency, boolean free, int quantity) {
        ShowPriceInfoCommand showPriceInfoCommand = new ShowPriceInfoCommand(price, discount, deliveryFee, currency, free, quantity);
        this.viewCommands.beforeApply(showPriceInfoCommand);
        if (!hasNotView()) {
            for (MyOrderInfoView view : this.views) {
                view.showPriceSummary(price, discount, deliveryFee, currency, free, quantity);
            }
            this.viewCommands.afterApply(showPriceInfoCommand);
        }
    }

    /**
     * Both lists go by reference to the views and to the stored command, always in the order
     * providers, then availableProviders.
     */
    public void showProviders(List providers, List availableProviders) {
        ShowOnlinePayProvidersCommand showOnlinePayProvidersCommand = new ShowOnlinePayProvidersCommand(providers, availableProviders);
        this.viewCommands.beforeApply(showOnlinePayProvidersCommand);
        if (!hasNotView()) {
            for (MyOrderInfoView view : this.views) {
                view.showProviders(providers, availableProviders);
            }
            this.viewCommands.afterApply(showOnlinePayProvidersCommand);
        }
    }
}
