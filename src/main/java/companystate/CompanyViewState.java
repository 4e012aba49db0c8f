/*
 * Moxy view state for the company page (CompanyView), in the style of Moxy's generated code: each call
 * becomes a command that is queued under its strategy and passed to every attached view; a view that
 * attaches later gets the queued commands replayed.
 */
package companystate;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import ru.rallevel.eda.presentation.company.CompanyView;

public class CompanyViewState extends MvpViewState<CompanyView> implements CompanyView {
	@Override
	public void setTitle(String title) {
		SetTitleCommand setTitleCommand = new SetTitleCommand(title);
		viewCommands.beforeApply(setTitleCommand);

		if (hasNotView()) {
			return;
		}

		for (CompanyView view : views) {
			view.setTitle(title);
		}

		viewCommands.afterApply(setTitleCommand);
	}

	@Override
	public void setHideReviews(boolean hide) {
		SetHideReviewsCommand setHideReviewsCommand = new SetHideReviewsCommand(hide);
		viewCommands.beforeApply(setHideReviewsCommand);

		if (hasNotView()) {
			return;
		}

		for (CompanyView view : views) {
			view.setHideReviews(hide);
		}

		viewCommands.afterApply(setHideReviewsCommand);
	}

	public class SetTitleCommand extends ViewCommand<CompanyView> {
		public final String title;

		SetTitleCommand(String title) {
			super("setTitle", AddToEndSingleStrategy.class);

			this.title = title;
		}

		@Override
		public void apply(CompanyView mvpView) {
			mvpView.setTitle(title);
		}
	}

	public class SetHideReviewsCommand extends ViewCommand<CompanyView> {
		public final boolean hide;

		SetHideReviewsCommand(boolean hide) {
			super("setHideReviews", AddToEndSingleStrategy.class);

			this.hide = hide;
		}

		@Override
		public void apply(CompanyView mvpView) {
			mvpView.setHideReviews(hide);
		}
	}
}
