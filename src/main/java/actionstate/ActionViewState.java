/*
 * Moxy view state for a company's promo action (ActionView), in the style of Moxy's generated code: each call
 * becomes a command that is queued under its strategy and passed to every attached view; a view that
 * attaches later gets the queued commands replayed.
 */
package actionstate;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import ru.rallevel.eda.entity.Action;
import ru.rallevel.eda.presentation.company.action.ActionView;

public class ActionViewState extends MvpViewState<ActionView> implements ActionView {
	@Override
	public void showAction(Action action) {
		ShowActionCommand showActionCommand = new ShowActionCommand(action);
		viewCommands.beforeApply(showActionCommand);

		if (hasNotView()) {
			return;
		}

		for (ActionView view : views) {
			view.showAction(action);
		}

		viewCommands.afterApply(showActionCommand);
	}

	@Override
	public void showLink(String companyName, String link) {
		ShowLinkCommand showLinkCommand = new ShowLinkCommand(companyName, link);
		viewCommands.beforeApply(showLinkCommand);

		if (hasNotView()) {
			return;
		}

		for (ActionView view : views) {
			view.showLink(companyName, link);
		}

		viewCommands.afterApply(showLinkCommand);
	}

	public class ShowActionCommand extends ViewCommand<ActionView> {
		public final Action action;

		ShowActionCommand(Action action) {
			super("showAction", AddToEndSingleStrategy.class);

			this.action = action;
		}

		@Override
		public void apply(ActionView mvpView) {
			mvpView.showAction(action);
		}
	}

	public class ShowLinkCommand extends ViewCommand<ActionView> {
		public final String companyName;
		public final String link;

		ShowLinkCommand(String companyName, String link) {
			super("showLink", AddToEndSingleStrategy.class);

			this.companyName = companyName;
			this.link = link;
		}

		@Override
		public void apply(ActionView mvpView) {
			mvpView.showLink(companyName, link);
		}
	}
}
