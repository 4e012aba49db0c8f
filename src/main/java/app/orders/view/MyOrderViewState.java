/*
 * Moxy view state for the order list screen. Each MyOrderView call is wrapped in a tagged command,
 * recorded in viewCommands, forwarded to every attached view, and then marked applied. The
 * command's strategy decides what is kept for replay. AddToEndSingleStrategy keeps only the newest
 * command per tag, OneExecutionStateStrategy delivers a command once, and SkipStrategy stores
 * nothing. Every public method follows the same order: beforeApply, view check, fan-out,
 * afterApply. A stored command issued while no view is attached therefore waits for the next
 * attach.
 */
package app.orders.view;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.rallevel.eda.presentation.main.my_orders.MyOrderView;

public class MyOrderViewState extends MvpViewState<MyOrderView> implements MyOrderView {
    /**
     * Carries the phone number for view.call. Under SkipStrategy, a call requested while no view
     * is attached is dropped rather than replayed later.
     */
    public class CallCommand extends ViewCommand<MyOrderView> {
        public final String phone;

        CallCommand(String phone) {
            super("call", SkipStrategy.class);
            this.phone = phone;
        }

        @Override
        public void apply(MyOrderView view) {
            view.call(this.phone);
        }
    }
    /**
     * Pairs the title and message for showAlert under the tag showAuthorizeDialog. A newer alert
     * replaces an older queued one, and the latest is replayed to views that attach afterwards.
     */
    public class ShowAuthorizeDialogCommand extends ViewCommand<MyOrderView> {
        public final String message;
        public final String title;

        ShowAuthorizeDialogCommand(String title, String message) {
            super("showAuthorizeDialog", AddToEndSingleStrategy.class);
            this.title = title;
            this.message = message;
        }

        @Override
        public void apply(MyOrderView view) {
            view.showAlert(this.title, this.message);
        }
    }
    /**
     * Holds the two lists and two ints for showPaymentProviders. The ints are passed back in the
     * positions they were given, so fromIndex carries the caller's third argument and toIndex the
     * fourth.
     */
    public class ShowChangePayMethodCommand extends ViewCommand<MyOrderView> {
        public final List items;
        public final List payMethods;
        public final int fromIndex;
        public final int toIndex;

        ShowChangePayMethodCommand(List items, List payMethods, int fromIndex, int toIndex) {
            super("showChangePayMethodBottomSheet", AddToEndSingleStrategy.class);
            this.items = items;
            this.payMethods = payMethods;
            this.fromIndex = fromIndex;
            this.toIndex = toIndex;
        }

        @Override
        public void apply(MyOrderView view) {
            view.showPaymentProviders(this.items, this.payMethods, this.fromIndex, this.toIndex);
        }
    }
    /**
     * One-shot command: the cart conflict dialog of the stored type is shown once and not again
     * when a view re-attaches.
     */
    public class ShowClearCartDialogCommand extends ViewCommand<MyOrderView> {
        public final int dialogType;

        ShowClearCartDialogCommand(int dialogType) {
            super("showClearCartDialog", OneExecutionStateStrategy.class);
            this.dialogType = dialogType;
        }

        @Override
        public void apply(MyOrderView view) {
            view.showCartConflict(this.dialogType);
        }
    }
    /**
     * Has no data and replays showRepeatUnavailable. Only the newest instance is kept in the
     * state.
     */
    public class ShowCompanyUnavailableErrorCommand extends ViewCommand<MyOrderView> {
        ShowCompanyUnavailableErrorCommand() {
            super("showCompanyIsNotAvailableError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MyOrderView view) {
            view.showRepeatUnavailable();
        }
    }
    /**
     * Stores the constructor's first argument as visible and passes it back as showData's first
     * argument.
     */
    public class ShowDataCommand extends ViewCommand<MyOrderView> {
        public final List data;
        public final boolean visible;

        ShowDataCommand(boolean visible, List data) {
            super("showData", AddToEndSingleStrategy.class);
            this.visible = visible;
            this.data = data;
        }

        @Override
        public void apply(MyOrderView view) {
            view.showData(this.visible, this.data);
        }
    }
    /**
     * Tagged showEmptyError, but apply replays view.showRetry with the stored flag.
     */
    public class ShowEmptyErrorCommand extends ViewCommand<MyOrderView> {
        public final boolean visible;

        ShowEmptyErrorCommand(boolean visible) {
            super("showEmptyError", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MyOrderView view) {
            view.showRetry(this.visible);
        }
    }
    /**
     * Tagged showEmptyProgress, and apply calls showErrorFooter, so footer visibility is what gets
     * restored on attach.
     */
    public class ShowEmptyProgressCommand extends ViewCommand<MyOrderView> {
        public final boolean visible;

        ShowEmptyProgressCommand(boolean visible) {
            super("showEmptyProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MyOrderView view) {
            view.showErrorFooter(this.visible);
        }
    }
    /**
     * The latest empty view flag is replayed to views that attach later.
     */
    public class ShowEmptyViewCommand extends ViewCommand<MyOrderView> {
        public final boolean visible;

        ShowEmptyViewCommand(boolean visible) {
            super("showEmptyView", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MyOrderView view) {
            view.showEmptyView(this.visible);
        }
    }
    /**
     * Tagged showFullscreenProgress and replays showProgress. Only the last visibility sent
     * survives in the state.
     */
    public class ShowFullscreenProgressCommand extends ViewCommand<MyOrderView> {
        public final boolean visible;

        ShowFullscreenProgressCommand(boolean visible) {
            super("showFullscreenProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MyOrderView view) {
            view.showProgress(this.visible);
        }
    }
    /**
     * The error text is delivered once. A message raised while no view is attached is shown on the
     * next attach and then dropped.
     */
    public class ShowMessageCommand extends ViewCommand<MyOrderView> {
        public final String message;

        ShowMessageCommand(String message) {
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(MyOrderView view) {
            view.showError(this.message);
        }
    }
    /**
     * Keeps the newest page progress flag for replay.
     */
    public class ShowPageProgressCommand extends ViewCommand<MyOrderView> {
        public final boolean visible;

        ShowPageProgressCommand(boolean visible) {
            super("showPageProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MyOrderView view) {
            view.showPageProgress(this.visible);
        }
    }
    /**
     * One-shot: the phone chooser opens once with this list and does not reopen on re-attach.
     */
    public class ShowPhonesCommand extends ViewCommand<MyOrderView> {
        public final List phones;

        ShowPhonesCommand(List phones) {
            super("showPhones", OneExecutionStateStrategy.class);
            this.phones = phones;
        }

        @Override
        public void apply(MyOrderView view) {
            view.showPhoneChooser(this.phones);
        }
    }
    /**
     * Replays showRefreshing with the last refresh indicator flag.
     */
    public class ShowRefreshProgressCommand extends ViewCommand<MyOrderView> {
        public final boolean visible;

        ShowRefreshProgressCommand(boolean visible) {
            super("showRefreshProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MyOrderView view) {
            view.showRefreshing(this.visible);
        }
    }

    @Override
    public void call(String phone) {
        MyOrderViewState.CallCommand command = new MyOrderViewState.CallCommand(phone);
        // The command is recorded before any view sees it. For this SkipStrategy command nothing
        // is kept, so the request is lost when no view is attached.
        this.viewCommands.beforeApply(command);
        // Returning here skips afterApply, which is what leaves a stored command pending for the
        // next view.
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            // Each attached view gets the direct method call rather than command.apply. The
            // command object only serves the queue.
            MyOrderView view = (MyOrderView) iterator.next();
            view.call(phone);
        }

        // afterApply runs only once every view has handled the call. For one-shot strategies, this
        // is where the command leaves the queue.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showAlert(String title, String message) {
        // Queued under showAuthorizeDialog, so the command replaces any alert recorded earlier.
        MyOrderViewState.ShowAuthorizeDialogCommand command = new MyOrderViewState.ShowAuthorizeDialogCommand(title, message);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            MyOrderView view = (MyOrderView) iterator.next();
            view.showAlert(title, message);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showData(boolean isLoadingMore, List items) {
        // isLoadingMore is stored in the command's visible field and replayed as showData's first
        // argument.
        MyOrderViewState.ShowDataCommand command = new MyOrderViewState.ShowDataCommand(isLoadingMore, items);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            MyOrderView view = (MyOrderView) iterator.next();
            view.showData(isLoadingMore, items);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showCartConflict(int dialogType) {
        MyOrderViewState.ShowClearCartDialogCommand command = new MyOrderViewState.ShowClearCartDialogCommand(dialogType);
        // An early return leaves this one-shot command queued, so the dialog appears when the next
        // view attaches.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            MyOrderView view = (MyOrderView) iterator.next();
            view.showCartConflict(dialogType);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showRefreshing(boolean visible) {
        // Each call replaces the previous refresh state under the showRefreshProgress tag.
        MyOrderViewState.ShowRefreshProgressCommand command = new MyOrderViewState.ShowRefreshProgressCommand(visible);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            MyOrderView view = (MyOrderView) iterator.next();
            view.showRefreshing(visible);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyView(boolean visible) {
        // The same replace-latest rule applies, under the showEmptyView tag.
        MyOrderViewState.ShowEmptyViewCommand command = new MyOrderViewState.ShowEmptyViewCommand(visible);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            MyOrderView view = (MyOrderView) iterator.next();
            view.showEmptyView(visible);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showRetry(boolean visible) {
        // showRetry is recorded under the showEmptyError tag, so repeated calls keep only the last
        // flag.
        MyOrderViewState.ShowEmptyErrorCommand command = new MyOrderViewState.ShowEmptyErrorCommand(visible);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            MyOrderView view = (MyOrderView) iterator.next();
            view.showRetry(visible);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showError(String message) {
        // The same one-shot handling as showCartConflict: queued until a view exists, and removed
        // after delivery.
        MyOrderViewState.ShowMessageCommand command = new MyOrderViewState.ShowMessageCommand(message);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            MyOrderView view = (MyOrderView) iterator.next();
            view.showError(message);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showErrorFooter(boolean visible) {
        // showErrorFooter is recorded under the showEmptyProgress tag, so a new call replaces the
        // previous footer state.
        MyOrderViewState.ShowEmptyProgressCommand command = new MyOrderViewState.ShowEmptyProgressCommand(visible);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            MyOrderView view = (MyOrderView) iterator.next();
            view.showErrorFooter(visible);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showProgress(boolean show) {
        // showProgress is recorded under the showFullscreenProgress tag.
        MyOrderViewState.ShowFullscreenProgressCommand command = new MyOrderViewState.ShowFullscreenProgressCommand(show);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            MyOrderView view = (MyOrderView) iterator.next();
            view.showProgress(show);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showPageProgress(boolean show) {
        // Page progress is kept per its own tag, independent of fullscreen and refresh progress.
        MyOrderViewState.ShowPageProgressCommand command = new MyOrderViewState.ShowPageProgressCommand(show);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            MyOrderView view = (MyOrderView) iterator.next();
            view.showPageProgress(show);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showPaymentProviders(List items, List payMethods, int newPaymentProviderId, int selectedPaymentProviderId) {
        // newPaymentProviderId becomes fromIndex and selectedPaymentProviderId becomes toIndex.
        // Replay passes them back in the same order.
        MyOrderViewState.ShowChangePayMethodCommand command = new MyOrderViewState.ShowChangePayMethodCommand(items, payMethods, newPaymentProviderId, selectedPaymentProviderId);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            MyOrderView view = (MyOrderView) iterator.next();
            view.showPaymentProviders(items, payMethods, newPaymentProviderId, selectedPaymentProviderId);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showPhoneChooser(List phones) {
        // Delivered once. If no view is attached, the chooser opens on the next attach with this
        // list.
        MyOrderViewState.ShowPhonesCommand command = new MyOrderViewState.ShowPhonesCommand(phones);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            MyOrderView view = (MyOrderView) iterator.next();
            view.showPhoneChooser(phones);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showRepeatUnavailable() {
        // The call takes no arguments, so each call queues an identical command that replaces the
        // previous one.
        MyOrderViewState.ShowCompanyUnavailableErrorCommand command = new MyOrderViewState.ShowCompanyUnavailableErrorCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();

        while (iterator.hasNext()) {
            MyOrderView view = (MyOrderView) iterator.next();
            view.showRepeatUnavailable();
        }

        this.viewCommands.afterApply(command);
    }
}
