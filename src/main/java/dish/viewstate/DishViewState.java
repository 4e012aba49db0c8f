/*
 * Records each call made on the dish screen as a command object and passes it to every attached
 * view. A view that attaches later can then be restored from the stored command queue. Each
 * interface method builds its command and lets the command's strategy update the queue through
 * beforeApply. It returns early when no view is attached; otherwise it calls the same method on
 * each view and then runs afterApply. The nested command classes keep the call's arguments and
 * replay them in apply, and their tag and strategy class decide which commands the queue keeps.
 */
package dish.viewstate;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.rallevel.eda.entity.Company;
import ru.rallevel.eda.entity.Dish;
import ru.rallevel.eda.presentation.dish.DishView;

public class DishViewState extends MvpViewState<DishView> implements DishView {
    @Override
    public void showOtherCompanyDialog() {
        ShowClearDialogCommand showClearDialogCommand = new ShowClearDialogCommand();
        // beforeApply runs before the no-view check, so the command is queued even when nothing is
        // attached and can be replayed when a view attaches.
        viewCommands.beforeApply(showClearDialogCommand);

        // Returning here skips afterApply, so a one-execution command like this dialog stays
        // queued until some view actually receives it.
        if (hasNotView()) return;

        for (Iterator<DishView> iterator = views.iterator(); iterator.hasNext();) {
            DishView view = iterator.next();
            view.showOtherCompanyDialog();
        }

        // afterApply runs only after delivery, which lets OneExecutionStateStrategy drop the
        // dialog command so a reattached view does not show the dialog a second time.
        viewCommands.afterApply(showClearDialogCommand);
    }

    @Override
    public void showDish(Dish dish, Company company, boolean isOrdered, Integer count, int price) {
        // All five arguments go into one command, so a replay restores dish, company, ordered
        // flag, count and price together rather than piecemeal.
        ShowDishCommand showDishCommand = new ShowDishCommand(dish, company, isOrdered, count, price);
        viewCommands.beforeApply(showDishCommand);

        if (hasNotView()) return;

        for (Iterator<DishView> iterator = views.iterator(); iterator.hasNext();) {
            DishView view = iterator.next();
            view.showDish(dish, company, isOrdered, count, price);
        }

        viewCommands.afterApply(showDishCommand);
    }


    @Override
    public void showProgress(boolean visible) {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(visible);
        viewCommands.beforeApply(showProgressCommand);

        // The progress state is still stored when no view is attached, so a view attaching
        // mid-load receives the latest visibility.
        if (hasNotView()) return;

        for (Iterator<DishView> iterator = views.iterator(); iterator.hasNext();) {
            DishView view = iterator.next();
            view.showProgress(visible);
        }

        viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void showMessage(String message) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
        viewCommands.beforeApply(showMessageCommand);

        if (hasNotView()) return;

        for (Iterator<DishView> iterator = views.iterator(); iterator.hasNext();) {
            DishView view = iterator.next();
            view.showMessage(message);
        }

        viewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void showTitle(String title) {
        ShowTitleCommand showTitleCommand = new ShowTitleCommand(title);
        viewCommands.beforeApply(showTitleCommand);

        if (hasNotView()) return;

        for (Iterator<DishView> iterator = views.iterator(); iterator.hasNext();) {
            DishView view = iterator.next();
            view.showTitle(title);
        }

        viewCommands.afterApply(showTitleCommand);
    }

    @Override
    public void showCount(int count) {
        ShowCountCommand showCountCommand = new ShowCountCommand(count);
        viewCommands.beforeApply(showCountCommand);

        if (hasNotView()) return;

        for (Iterator<DishView> iterator = views.iterator(); iterator.hasNext();) {
            DishView view = iterator.next();
            view.showCount(count);
        }

        viewCommands.afterApply(showCountCommand);
    }

    public class ShowProgressCommand extends ViewCommand<DishView> {
        public final boolean visible;

        ShowProgressCommand(boolean visible) {
            // AddToEndSingleStrategy keeps only the newest command with this tag. For example,
            // showProgress(true) followed by showProgress(false) leaves just the false command
            // queued for replay.
            super("showProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(DishView mvpView) {
            mvpView.showProgress(visible);
        }
    }

    public class ShowMessageCommand extends ViewCommand<DishView> {
        public final String message;

        ShowMessageCommand(String message) {
            // OneExecutionStateStrategy makes each message show once per delivery instead of
            // reappearing whenever a view reattaches.
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(DishView mvpView) {
            mvpView.showMessage(message);
        }
    }

    public class ShowTitleCommand extends ViewCommand<DishView> {
        public final String title;

        ShowTitleCommand(String title) {
            super("showTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(DishView mvpView) {
            mvpView.showTitle(title);
        }
    }

    public class ShowClearDialogCommand extends ViewCommand<DishView> {

        ShowClearDialogCommand() {
            // The queue matches commands by this tag string, not by the interface method name that
            // apply calls.
            super("showClearDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DishView mvpView) {
            mvpView.showOtherCompanyDialog();
        }
    }


    public class ShowCountCommand extends ViewCommand<DishView> {

        public final int count;

        ShowCountCommand(int count) {
            // Only the latest count survives in the queue, so replay shows the current value
            // rather than every intermediate change.
            super("showCount", AddToEndSingleStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(DishView mvpView) {
            mvpView.showCount(count);
        }
    }

    public class ShowDishCommand extends ViewCommand<DishView> {

        public final Dish dish;
        public final Company company;
        public final boolean isOrdered;
        public final Integer count;
        public final int price;



        ShowDishCommand(Dish dish, Company company, boolean isOrdered, Integer count, int price) {
            // A newer showDish call replaces the earlier one in the queue, so a restored view gets
            // only the most recent dish state.
            super("showDish", AddToEndSingleStrategy.class);
            this.dish = dish;
            this.company = company;
            this.isOrdered = isOrdered;
            this.count = count;
            this.price = price;
        }

        @Override
        public void apply(DishView mvpView) {
            mvpView.showDish(dish, company, isOrdered,count, price);
        }
    }
}
