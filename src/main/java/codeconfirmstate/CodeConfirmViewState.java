/*
 * Moxy view state for SMS code confirmation (CodeConfirmView), in the style of Moxy's generated code: each call
 * becomes a command that is queued under its strategy and passed to every attached view; a view that
 * attaches later gets the queued commands replayed.
 */
package codeconfirmstate;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import ru.rallevel.eda.presentation.phone_confirm.CodeConfirmView;

public class CodeConfirmViewState extends MvpViewState<CodeConfirmView> implements CodeConfirmView {
	@Override
	public void setTitle(String titleText) {
		SetTitleCommand setTitleCommand = new SetTitleCommand(titleText);
		viewCommands.beforeApply(setTitleCommand);

		if (hasNotView()) {
			return;
		}

		for (CodeConfirmView view : views) {
			view.setTitle(titleText);
		}

		viewCommands.afterApply(setTitleCommand);
	}

	@Override
	public void setLoading(boolean show) {
		SetLoadingCommand setLoadingCommand = new SetLoadingCommand(show);
		viewCommands.beforeApply(setLoadingCommand);

		if (hasNotView()) {
			return;
		}

		for (CodeConfirmView view : views) {
			view.setLoading(show);
		}

		viewCommands.afterApply(setLoadingCommand);
	}

	@Override
	public void showResendTimer(int time) {
		ShowResendTimerCommand showResendTimerCommand = new ShowResendTimerCommand(time);
		viewCommands.beforeApply(showResendTimerCommand);

		if (hasNotView()) {
			return;
		}

		for (CodeConfirmView view : views) {
			view.showResendTimer(time);
		}

		viewCommands.afterApply(showResendTimerCommand);
	}

	@Override
	public void showMessage(String title, String message) {
		ShowMessageCommand showMessageCommand = new ShowMessageCommand(title, message);
		viewCommands.beforeApply(showMessageCommand);

		if (hasNotView()) {
			return;
		}

		for (CodeConfirmView view : views) {
			view.showMessage(title, message);
		}

		viewCommands.afterApply(showMessageCommand);
	}

	@Override
	public void showDialog(String title, String msg, String positive, String negative, String tag) {
		ShowDialogCommand showDialogCommand = new ShowDialogCommand(title, msg, positive, negative, tag);
		viewCommands.beforeApply(showDialogCommand);

		if (hasNotView()) {
			return;
		}

		for (CodeConfirmView view : views) {
			view.showDialog(title, msg, positive, negative, tag);
		}

		viewCommands.afterApply(showDialogCommand);
	}

	@Override
	public void clearCodeInput() {
		ClearCodeInputCommand clearCodeInputCommand = new ClearCodeInputCommand();
		viewCommands.beforeApply(clearCodeInputCommand);

		if (hasNotView()) {
			return;
		}

		for (CodeConfirmView view : views) {
			view.clearCodeInput();
		}

		viewCommands.afterApply(clearCodeInputCommand);
	}

	public class SetTitleCommand extends ViewCommand<CodeConfirmView> {
		public final String titleText;

		SetTitleCommand(String titleText) {
			super("setTitle", AddToEndSingleStrategy.class);

			this.titleText = titleText;
		}

		@Override
		public void apply(CodeConfirmView mvpView) {
			mvpView.setTitle(titleText);
		}
	}

	public class SetLoadingCommand extends ViewCommand<CodeConfirmView> {
		public final boolean show;

		SetLoadingCommand(boolean show) {
			super("setLoading", AddToEndSingleStrategy.class);

			this.show = show;
		}

		@Override
		public void apply(CodeConfirmView mvpView) {
			mvpView.setLoading(show);
		}
	}

	public class ShowResendTimerCommand extends ViewCommand<CodeConfirmView> {
		public final int time;

		ShowResendTimerCommand(int time) {
			super("showResendTimer", AddToEndSingleStrategy.class);

			this.time = time;
		}

		@Override
		public void apply(CodeConfirmView mvpView) {
			mvpView.showResendTimer(time);
		}
	}

	public class ShowMessageCommand extends ViewCommand<CodeConfirmView> {
		public final String title;
		public final String message;

		ShowMessageCommand(String title, String message) {
			super("showMessage", AddToEndSingleStrategy.class);

			this.title = title;
			this.message = message;
		}

		@Override
		public void apply(CodeConfirmView mvpView) {
			mvpView.showMessage(title, message);
		}
	}

	public class ShowDialogCommand extends ViewCommand<CodeConfirmView> {
		public final String title;
		public final String msg;
		public final String positive;
		public final String negative;
		public final String tag;

		ShowDialogCommand(String title, String msg, String positive, String negative, String tag) {
			super("showDialog", AddToEndSingleStrategy.class);

			this.title = title;
			this.msg = msg;
			this.positive = positive;
			this.negative = negative;
			this.tag = tag;
		}

		@Override
		public void apply(CodeConfirmView mvpView) {
			mvpView.showDialog(title, msg, positive, negative, tag);
		}
	}

	public class ClearCodeInputCommand extends ViewCommand<CodeConfirmView> {
		ClearCodeInputCommand() {
			super("clearCodeInput", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(CodeConfirmView mvpView) {
			mvpView.clearCodeInput();
		}
	}
}
