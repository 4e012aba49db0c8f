/*
 * Moxy view state for the company search (SearchView), in the style of Moxy's generated code: each call
 * becomes a command that is queued under its strategy and passed to every attached view; a view that
 * attaches later gets the queued commands replayed.
 */
package searchstates;

import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import ru.rallevel.eda.entity.Company;
import ru.rallevel.eda.presentation.search.SearchView;

public class SearchViewState extends MvpViewState<SearchView> implements SearchView {
	@Override
	public void showCompanies(List<Company> companies) {
		ShowCompaniesCommand showCompaniesCommand = new ShowCompaniesCommand(companies);
		viewCommands.beforeApply(showCompaniesCommand);

		if (hasNotView()) {
			return;
		}

		for (SearchView view : views) {
			view.showCompanies(companies);
		}

		viewCommands.afterApply(showCompaniesCommand);
	}

	@Override
	public void showMessage(String message) {
		ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
		viewCommands.beforeApply(showMessageCommand);

		if (hasNotView()) {
			return;
		}

		for (SearchView view : views) {
			view.showMessage(message);
		}

		viewCommands.afterApply(showMessageCommand);
	}

	@Override
	public void showEmptyState(boolean show) {
		ShowEmptyStateCommand showEmptyStateCommand = new ShowEmptyStateCommand(show);
		viewCommands.beforeApply(showEmptyStateCommand);

		if (hasNotView()) {
			return;
		}

		for (SearchView view : views) {
			view.showEmptyState(show);
		}

		viewCommands.afterApply(showEmptyStateCommand);
	}

	public class ShowCompaniesCommand extends ViewCommand<SearchView> {
		public final List<Company> companies;

		ShowCompaniesCommand(List<Company> companies) {
			super("showCompanies", AddToEndSingleStrategy.class);

			this.companies = companies;
		}

		@Override
		public void apply(SearchView mvpView) {
			mvpView.showCompanies(companies);
		}
	}

	public class ShowMessageCommand extends ViewCommand<SearchView> {
		public final String message;

		ShowMessageCommand(String message) {
			super("showMessage", AddToEndSingleStrategy.class);

			this.message = message;
		}

		@Override
		public void apply(SearchView mvpView) {
			mvpView.showMessage(message);
		}
	}

	public class ShowEmptyStateCommand extends ViewCommand<SearchView> {
		public final boolean show;

		ShowEmptyStateCommand(boolean show) {
			super("showEmptyState", AddToEndSingleStrategy.class);

			this.show = show;
		}

		@Override
		public void apply(SearchView mvpView) {
			mvpView.showEmptyState(show);
		}
	}
}
