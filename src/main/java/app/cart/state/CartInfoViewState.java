/*
 * Moxy view state for the cart info view. Each CartInfoView call becomes a command: the command
 * goes to the queue first, then to every attached view, and then back to the queue once delivery
 * is done. Both commands use AddToEndSingleStrategy. The queue therefore holds only the newest
 * loading flag and the newest cart info, and a view that attaches later gets both replayed.
 */
package app.cart.state;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.rallevel.eda.presentation.main.cart.CartInfoView;

public class CartInfoViewState extends MvpViewState<CartInfoView> implements CartInfoView {

    @Override
    public void showLoading(boolean visible) {
        ShowCartInfoProgressBarCommand showCartInfoProgressBarCommand = new ShowCartInfoProgressBarCommand(visible);
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached. That is what lets a view that attaches later still receive it.
        viewCommands.beforeApply(showCartInfoProgressBarCommand);

        if (hasNotView()) {
            return;
        }

        // Every attached view gets the same call, not only the most recent one.
        for (Iterator iterator = this.views.iterator(); iterator.hasNext(); ) {
            CartInfoView cartInfoView = (CartInfoView) iterator.next();
            cartInfoView.showLoading(visible);
        }
        // Reached only after a real delivery, because the early return skips it when no view is
        // attached.
        this.viewCommands.afterApply(showCartInfoProgressBarCommand);
    }

    @Override
    public void showCartInfo(int dishesCount, int price, List items) {
        ShowCartInfoCommand showCartInfoCommand = new ShowCartInfoCommand(dishesCount, price, items);
        viewCommands.beforeApply(showCartInfoCommand);

        if (hasNotView()) {
            return;
        }

        for (Iterator iterator = this.views.iterator(); iterator.hasNext(); ) {
            CartInfoView cartInfoView = (CartInfoView) iterator.next();
            cartInfoView.showCartInfo(dishesCount, price, items);
        }
        this.viewCommands.afterApply(showCartInfoCommand);
    }

    public class ShowCartInfoProgressBarCommand extends ViewCommand<CartInfoView> {

        public final boolean showProgress;

        ShowCartInfoProgressBarCommand(boolean showProgress) {
            // The tag differs from the method name showLoading; apply still calls showLoading with
            // the stored flag.
            super("showCartInfoProgressBar", AddToEndSingleStrategy.class);
            this.showProgress = showProgress;
        }

        @Override
        public void apply(CartInfoView cartInfoView) {
            cartInfoView.showLoading(this.showProgress);
        }
    }

    public class ShowCartInfoCommand extends ViewCommand<CartInfoView> {

        public final int dishesCount;
        public final int price;
        /**
         * The list is kept as passed, with no copy, so a replay shows whatever that list object
         * holds at replay time.
         */
        public final List items;

        ShowCartInfoCommand(int dishesCount, int price, List items) {
            super("showCartInfo", AddToEndSingleStrategy.class);
            this.dishesCount = dishesCount;
            this.price = price;
            this.items = items;
        }

        @Override
        public void apply(CartInfoView cartInfoView) {
            cartInfoView.showCartInfo(this.dishesCount, this.price, this.items);
        }
    }
}
