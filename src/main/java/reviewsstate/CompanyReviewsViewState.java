/*
 * Moxy view state for the company's reviews (CompanyReviewsView), in the style of Moxy's generated code: each call
 * becomes a command that is queued under its strategy and passed to every attached view; a view that
 * attaches later gets the queued commands replayed.
 */
package reviewsstate;

import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import ru.rallevel.eda.presentation.company.reviews.CompanyReviewsView;

public class CompanyReviewsViewState extends MvpViewState<CompanyReviewsView> implements CompanyReviewsView {
	@Override
	public void showEmptyProgress(boolean show) {
		ShowEmptyProgressCommand showEmptyProgressCommand = new ShowEmptyProgressCommand(show);
		viewCommands.beforeApply(showEmptyProgressCommand);

		if (hasNotView()) {
			return;
		}

		for (CompanyReviewsView view : views) {
			view.showEmptyProgress(show);
		}

		viewCommands.afterApply(showEmptyProgressCommand);
	}

	@Override
	public void showEmptyView(boolean show) {
		ShowEmptyViewCommand showEmptyViewCommand = new ShowEmptyViewCommand(show);
		viewCommands.beforeApply(showEmptyViewCommand);

		if (hasNotView()) {
			return;
		}

		for (CompanyReviewsView view : views) {
			view.showEmptyView(show);
		}

		viewCommands.afterApply(showEmptyViewCommand);
	}

	@Override
	public void showErrorView(boolean show) {
		ShowErrorViewCommand showErrorViewCommand = new ShowErrorViewCommand(show);
		viewCommands.beforeApply(showErrorViewCommand);

		if (hasNotView()) {
			return;
		}

		for (CompanyReviewsView view : views) {
			view.showErrorView(show);
		}

		viewCommands.afterApply(showErrorViewCommand);
	}

	@Override
	public void showPageProgress(boolean show) {
		ShowPageProgressCommand showPageProgressCommand = new ShowPageProgressCommand(show);
		viewCommands.beforeApply(showPageProgressCommand);

		if (hasNotView()) {
			return;
		}

		for (CompanyReviewsView view : views) {
			view.showPageProgress(show);
		}

		viewCommands.afterApply(showPageProgressCommand);
	}

	@Override
	public void showReviews(boolean empty, List<?> reviews) {
		ShowReviewsCommand showReviewsCommand = new ShowReviewsCommand(empty, reviews);
		viewCommands.beforeApply(showReviewsCommand);

		if (hasNotView()) {
			return;
		}

		for (CompanyReviewsView view : views) {
			view.showReviews(empty, reviews);
		}

		viewCommands.afterApply(showReviewsCommand);
	}

	public class ShowEmptyProgressCommand extends ViewCommand<CompanyReviewsView> {
		public final boolean show;

		ShowEmptyProgressCommand(boolean show) {
			super("showEmptyProgress", AddToEndSingleStrategy.class);

			this.show = show;
		}

		@Override
		public void apply(CompanyReviewsView mvpView) {
			mvpView.showEmptyProgress(show);
		}
	}

	public class ShowEmptyViewCommand extends ViewCommand<CompanyReviewsView> {
		public final boolean show;

		ShowEmptyViewCommand(boolean show) {
			super("showEmptyView", AddToEndSingleStrategy.class);

			this.show = show;
		}

		@Override
		public void apply(CompanyReviewsView mvpView) {
			mvpView.showEmptyView(show);
		}
	}

	public class ShowErrorViewCommand extends ViewCommand<CompanyReviewsView> {
		public final boolean show;

		ShowErrorViewCommand(boolean show) {
			super("showErrorView", AddToEndSingleStrategy.class);

			this.show = show;
		}

		@Override
		public void apply(CompanyReviewsView mvpView) {
			mvpView.showErrorView(show);
		}
	}

	public class ShowPageProgressCommand extends ViewCommand<CompanyReviewsView> {
		public final boolean show;

		ShowPageProgressCommand(boolean show) {
			super("showPageProgress", AddToEndSingleStrategy.class);

			this.show = show;
		}

		@Override
		public void apply(CompanyReviewsView mvpView) {
			mvpView.showPageProgress(show);
		}
	}

	public class ShowReviewsCommand extends ViewCommand<CompanyReviewsView> {
		public final boolean empty;
		public final List<?> reviews;

		ShowReviewsCommand(boolean empty, List<?> reviews) {
			super("showReviews", AddToEndSingleStrategy.class);

			this.empty = empty;
			this.reviews = reviews;
		}

		@Override
		public void apply(CompanyReviewsView mvpView) {
			mvpView.showReviews(empty, reviews);
		}
	}
}
