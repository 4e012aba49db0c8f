/*
 * Moxy view state for phone confirmation by call (PhoneCallView), in the style of Moxy's generated code: each call
 * becomes a command that is queued under its strategy and passed to every attached view; a view that
 * attaches later gets the queued commands replayed.
 */
package viewstate;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import ru.rallevel.eda.presentation.phone_confirm.PhoneCallView;

public class PhoneCallViewState extends MvpViewState<PhoneCallView> implements PhoneCallView {
	@Override
	public void showLoading(boolean show) {
		ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand(show);
		viewCommands.beforeApply(showLoadingCommand);

		if (hasNotView()) {
			return;
		}

		for (PhoneCallView view : views) {
			view.showLoading(show);
		}

		viewCommands.afterApply(showLoadingCommand);
	}

	@Override
	public void showErrorDialog(String title, String message) {
		ShowErrorDialogCommand showErrorDialogCommand = new ShowErrorDialogCommand(title, message);
		viewCommands.beforeApply(showErrorDialogCommand);

		if (hasNotView()) {
			return;
		}

		for (PhoneCallView view : views) {
			view.showErrorDialog(title, message);
		}

		viewCommands.afterApply(showErrorDialogCommand);
	}

	@Override
	public void setResendText(String text) {
		SetResendTextCommand setResendTextCommand = new SetResendTextCommand(text);
		viewCommands.beforeApply(setResendTextCommand);

		if (hasNotView()) {
			return;
		}

		for (PhoneCallView view : views) {
			view.setResendText(text);
		}

		viewCommands.afterApply(setResendTextCommand);
	}

	@Override
	public void setResendEnabled(boolean isEnabled) {
		SetResendEnabledCommand setResendEnabledCommand = new SetResendEnabledCommand(isEnabled);
		viewCommands.beforeApply(setResendEnabledCommand);

		if (hasNotView()) {
			return;
		}

		for (PhoneCallView view : views) {
			view.setResendEnabled(isEnabled);
		}

		viewCommands.afterApply(setResendEnabledCommand);
	}

	@Override
	public void showTitle(String title) {
		ShowTitleCommand showTitleCommand = new ShowTitleCommand(title);
		viewCommands.beforeApply(showTitleCommand);

		if (hasNotView()) {
			return;
		}

		for (PhoneCallView view : views) {
			view.showTitle(title);
		}

		viewCommands.afterApply(showTitleCommand);
	}

	public class ShowLoadingCommand extends ViewCommand<PhoneCallView> {
		public final boolean show;

		ShowLoadingCommand(boolean show) {
			super("showLoading", AddToEndSingleStrategy.class);

			this.show = show;
		}

		@Override
		public void apply(PhoneCallView mvpView) {
			mvpView.showLoading(show);
		}
	}

	public class ShowErrorDialogCommand extends ViewCommand<PhoneCallView> {
		public final String title;
		public final String message;

		ShowErrorDialogCommand(String title, String message) {
			super("showErrorDialog", AddToEndSingleStrategy.class);

			this.title = title;
			this.message = message;
		}

		@Override
		public void apply(PhoneCallView mvpView) {
			mvpView.showErrorDialog(title, message);
		}
	}

	public class SetResendTextCommand extends ViewCommand<PhoneCallView> {
		public final String text;

		SetResendTextCommand(String text) {
			super("setResendText", AddToEndSingleStrategy.class);

			this.text = text;
		}

		@Override
		public void apply(PhoneCallView mvpView) {
			mvpView.setResendText(text);
		}
	}

	public class SetResendEnabledCommand extends ViewCommand<PhoneCallView> {
		public final boolean isEnabled;

		SetResendEnabledCommand(boolean isEnabled) {
			super("setResendEnabled", AddToEndSingleStrategy.class);

			this.isEnabled = isEnabled;
		}

		@Override
		public void apply(PhoneCallView mvpView) {
			mvpView.setResendEnabled(isEnabled);
		}
	}

	public class ShowTitleCommand extends ViewCommand<PhoneCallView> {
		public final String title;

		ShowTitleCommand(String title) {
			super("showTitle", AddToEndSingleStrategy.class);

			this.title = title;
		}

		@Override
		public void apply(PhoneCallView mvpView) {
			mvpView.showTitle(title);
		}
	}
}
