/*
 * Moxy view state for the company's information (CompanyInfoView), in the style of Moxy's generated code: each call
 * becomes a command that is queued under its strategy and passed to every attached view; a view that
 * attaches later gets the queued commands replayed.
 */
package infostate;

import java.util.List;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import ru.rallevel.eda.entity.Company;
import ru.rallevel.eda.presentation.company.info.CompanyInfoView;

public class CompanyInfoViewState extends MvpViewState<CompanyInfoView> implements CompanyInfoView {
	@Override
	public void showCompany(Company company) {
		ShowCompanyCommand showCompanyCommand = new ShowCompanyCommand(company);
		viewCommands.beforeApply(showCompanyCommand);

		if (hasNotView()) {
			return;
		}

		for (CompanyInfoView view : views) {
			view.showCompany(company);
		}

		viewCommands.afterApply(showCompanyCommand);
	}

	@Override
	public void showWorkTimes(List<?> workTimes) {
		ShowWorkTimesCommand showWorkTimesCommand = new ShowWorkTimesCommand(workTimes);
		viewCommands.beforeApply(showWorkTimesCommand);

		if (hasNotView()) {
			return;
		}

		for (CompanyInfoView view : views) {
			view.showWorkTimes(workTimes);
		}

		viewCommands.afterApply(showWorkTimesCommand);
	}

	public class ShowCompanyCommand extends ViewCommand<CompanyInfoView> {
		public final Company company;

		ShowCompanyCommand(Company company) {
			super("showCompany", AddToEndSingleStrategy.class);

			this.company = company;
		}

		@Override
		public void apply(CompanyInfoView mvpView) {
			mvpView.showCompany(company);
		}
	}

	public class ShowWorkTimesCommand extends ViewCommand<CompanyInfoView> {
		public final List<?> workTimes;

		ShowWorkTimesCommand(List<?> workTimes) {
			super("showWorkTimes", AddToEndSingleStrategy.class);

			this.workTimes = workTimes;
		}

		@Override
		public void apply(CompanyInfoView mvpView) {
			mvpView.showWorkTimes(workTimes);
		}
	}
}
