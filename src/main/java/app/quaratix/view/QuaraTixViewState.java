/*
 * Records every call made to the categories screen as a Moxy command and passes it on to each
 * attached view. A view that attaches later can then be brought up to date by replaying the stored
 * commands. Each method follows the same order: build the command, let the command queue store it
 * by the command's strategy, return early if no view is attached, call every attached view, then
 * tell the queue the command has run.
 */
package app.quaratix.view;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.rallevel.eda.presentation.company.categories.QuaraTixView;

public class QuaraTixViewState extends MvpViewState<QuaraTixView> implements QuaraTixView {

    @Override
    public void onCategoriesUpdated() {
        RefreshCartInfoCommand command = new RefreshCartInfoCommand();
        viewCommands.beforeApply(command);
        // With no view attached the method stops here and skips afterApply, so the queued command
        // waits and is replayed on the next attach.
        if (hasNotView()) return;
        for (QuaraTixView view : views) view.onCategoriesUpdated();
        // Runs only after every attached view has handled the call, giving the strategy its chance
        // to drop or keep the command.
        viewCommands.afterApply(command);
    }

    public class RefreshCartInfoCommand extends ViewCommand<QuaraTixView> {
        RefreshCartInfoCommand() {
            // Only the newest refresh is kept: an earlier queued refresh is removed and this one
            // goes to the end.
            super("refreshCartInfo", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(QuaraTixView mvpView) {
            mvpView.onCategoriesUpdated();
        }
    }

    @Override
    public void showLoading(boolean showProgress) {
        ShowProgressCommand command = new ShowProgressCommand(showProgress);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (QuaraTixView view : views) view.showLoading(showProgress);
        viewCommands.afterApply(command);
    }

    public class ShowProgressCommand extends ViewCommand<QuaraTixView> {
        public final boolean showProgress;

        ShowProgressCommand(boolean showProgress) {
            // A reattached view sees only the last progress state, e.g. showProgress(true) then
            // showProgress(false) replays just false.
            super("showProgress", AddToEndSingleStrategy.class);
            this.showProgress = showProgress;
        }

        @Override
        public void apply(QuaraTixView mvpView) {
            mvpView.showLoading(showProgress);
        }
    }

    @Override
    public void openLink(String openLink, String title) {
        OpenLinkCommand command = new OpenLinkCommand(openLink, title);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (QuaraTixView view : views) view.openLink(openLink, title);
        viewCommands.afterApply(command);
    }

    public class OpenLinkCommand extends ViewCommand<QuaraTixView> {
        public final String openLink;
        public final String title;

        OpenLinkCommand(String openLink, String title) {
            // Runs once and is then dropped, so a view that reattaches does not open the same link
            // a second time.
            super("openLink", OneExecutionStateStrategy.class);
            this.openLink = openLink;
            this.title = title;
        }

        @Override
        public void apply(QuaraTixView mvpView) {
            mvpView.openLink(openLink, title);
        }
    }

    @Override
    public void showCategories(List categories) {
        ShowDataCommand command = new ShowDataCommand(categories);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (QuaraTixView view : views) view.showCategories(categories);
        viewCommands.afterApply(command);
    }

    public class ShowDataCommand extends ViewCommand<QuaraTixView> {
        public final List showData;

        ShowDataCommand(List categories) {
            super("showData", AddToEndSingleStrategy.class);
            // The caller's list is stored by reference, not copied, so later changes to it show up
            // when the command is replayed.
            showData = categories;
        }

        @Override
        public void apply(QuaraTixView mvpView) {
            mvpView.showCategories(showData);
        }
    }
}
