/*
 * Moxy view state for the payment screen. Each PaymentView call is wrapped in a command, recorded,
 * then forwarded to every attached view. The strategies govern what attaching views receive later.
 * loadUrl and showProgress use AddToEndSingleStrategy, so only the latest command with each tag is
 * kept. showMessage uses OneExecutionStateStrategy, so a message is meant to reach a view once
 * rather than being replayed.
 */
package app.payment;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.rallevel.eda.presentation.payment.PaymentView;

public class PaymentViewState extends MvpViewState<PaymentView> implements PaymentView {

    public class LoadUrlCommand extends ViewCommand<PaymentView> {
        public final String url;

        LoadUrlCommand(String str) {
            // AddToEndSingleStrategy matches on this tag, so a newer URL replaces the stored older
            // one.
            super("loadUrl", AddToEndSingleStrategy.class);
            this.url = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(PaymentView paymentView) {
            paymentView.loadUrl(this.url);
        }
    }

    public class ShowMessageCommand extends ViewCommand<PaymentView> {
        public final String message;

        ShowMessageCommand(String str) {
            // A message is shown once, not replayed when a view reattaches.
            super("showMessage", OneExecutionStateStrategy.class);
            this.message = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(PaymentView paymentView) {
            paymentView.showMessage(this.message);
        }
    }

    public class ShowProgressCommand extends ViewCommand<PaymentView> {
        public final boolean inProgress;

        ShowProgressCommand(boolean inProgress) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.inProgress = inProgress;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(PaymentView paymentView) {
            paymentView.showProgress(this.inProgress);
        }
    }

    @Override // ru.rallevel.eda.presentation.payment.PaymentView
    public void showProgress(boolean inProgress) {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand(inProgress);
        // The command is recorded before the attached-view check, so a call made with no view
        // attached is kept for the next view. afterApply runs only once views have received it.
        this.viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<PaymentView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showProgress(inProgress);
        }
        this.viewCommands.afterApply(showProgressCommand);
    }

    @Override // ru.rallevel.eda.presentation.payment.PaymentView
    public void showMessage(String str) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(str);
        // Recorded first so a message sent with no view attached can still be delivered when one
        // attaches.
        this.viewCommands.beforeApply(showMessageCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<PaymentView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showMessage(str);
        }
        this.viewCommands.afterApply(showMessageCommand);
    }

    @Override // ru.rallevel.eda.presentation.payment.PaymentView
    public void loadUrl(String str) {
        LoadUrlCommand loadUrlCommand = new LoadUrlCommand(str);
        // Same order as the other commands: record first, then deliver, then let the strategy
        // finish with afterApply.
        this.viewCommands.beforeApply(loadUrlCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<PaymentView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().loadUrl(str);
        }
        this.viewCommands.afterApply(loadUrlCommand);
    }
}
