/*
 * Moxy view state for the phone number entry (PhoneConfirmView), in the style of Moxy's generated code: each call
 * becomes a command that is queued under its strategy and passed to every attached view; a view that
 * attaches later gets the queued commands replayed.
 */
package phonestates;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import ru.rallevel.eda.presentation.phone_confirm.PhoneConfirmView;

public class PhoneConfirmViewState extends MvpViewState<PhoneConfirmView> implements PhoneConfirmView {
	@Override
	public void setTitles(String title, String label) {
		SetTitlesCommand setTitlesCommand = new SetTitlesCommand(title, label);
		viewCommands.beforeApply(setTitlesCommand);

		if (hasNotView()) {
			return;
		}

		for (PhoneConfirmView view : views) {
			view.setTitles(title, label);
		}

		viewCommands.afterApply(setTitlesCommand);
	}

	@Override
	public void setPhoneChangeable(boolean isChangeable) {
		SetPhoneChangeableCommand setPhoneChangeableCommand = new SetPhoneChangeableCommand(isChangeable);
		viewCommands.beforeApply(setPhoneChangeableCommand);

		if (hasNotView()) {
			return;
		}

		for (PhoneConfirmView view : views) {
			view.setPhoneChangeable(isChangeable);
		}

		viewCommands.afterApply(setPhoneChangeableCommand);
	}

	@Override
	public void setPhone(String phone) {
		SetPhoneCommand setPhoneCommand = new SetPhoneCommand(phone);
		viewCommands.beforeApply(setPhoneCommand);

		if (hasNotView()) {
			return;
		}

		for (PhoneConfirmView view : views) {
			view.setPhone(phone);
		}

		viewCommands.afterApply(setPhoneCommand);
	}

	@Override
	public void showProgress(boolean show) {
		ShowProgressCommand showProgressCommand = new ShowProgressCommand(show);
		viewCommands.beforeApply(showProgressCommand);

		if (hasNotView()) {
			return;
		}

		for (PhoneConfirmView view : views) {
			view.showProgress(show);
		}

		viewCommands.afterApply(showProgressCommand);
	}

	@Override
	public void showError(String title, String message) {
		ShowErrorCommand showErrorCommand = new ShowErrorCommand(title, message);
		viewCommands.beforeApply(showErrorCommand);

		if (hasNotView()) {
			return;
		}

		for (PhoneConfirmView view : views) {
			view.showError(title, message);
		}

		viewCommands.afterApply(showErrorCommand);
	}

	public class SetTitlesCommand extends ViewCommand<PhoneConfirmView> {
		public final String title;
		public final String label;

		SetTitlesCommand(String title, String label) {
			super("setTitles", AddToEndSingleStrategy.class);

			this.title = title;
			this.label = label;
		}

		@Override
		public void apply(PhoneConfirmView mvpView) {
			mvpView.setTitles(title, label);
		}
	}

	public class SetPhoneChangeableCommand extends ViewCommand<PhoneConfirmView> {
		public final boolean isChangeable;

		SetPhoneChangeableCommand(boolean isChangeable) {
			super("setPhoneChangeable", AddToEndSingleStrategy.class);

			this.isChangeable = isChangeable;
		}

		@Override
		public void apply(PhoneConfirmView mvpView) {
			mvpView.setPhoneChangeable(isChangeable);
		}
	}

	public class SetPhoneCommand extends ViewCommand<PhoneConfirmView> {
		public final String phone;

		SetPhoneCommand(String phone) {
			super("setPhone", AddToEndSingleStrategy.class);

			this.phone = phone;
		}

		@Override
		public void apply(PhoneConfirmView mvpView) {
			mvpView.setPhone(phone);
		}
	}

	public class ShowProgressCommand extends ViewCommand<PhoneConfirmView> {
		public final boolean show;

		ShowProgressCommand(boolean show) {
			super("showProgress", AddToEndSingleStrategy.class);

			this.show = show;
		}

		@Override
		public void apply(PhoneConfirmView mvpView) {
			mvpView.showProgress(show);
		}
	}

	public class ShowErrorCommand extends ViewCommand<PhoneConfirmView> {
		public final String title;
		public final String message;

		ShowErrorCommand(String title, String message) {
			super("showError", AddToEndSingleStrategy.class);

			this.title = title;
			this.message = message;
		}

		@Override
		public void apply(PhoneConfirmView mvpView) {
			mvpView.showError(title, message);
		}
	}
}
