/*
 * Moxy view state for the profile (ProfileView), in the style of Moxy's generated code: each call
 * becomes a command that is queued under its strategy and passed to every attached view; a view that
 * attaches later gets the queued commands replayed.
 */
package profilestate;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import ru.rallevel.eda.presentation.main.profile.ProfileView;

public class ProfileViewState extends MvpViewState<ProfileView> implements ProfileView {
	@Override
	public void showPhone(String phone) {
		ShowPhoneCommand showPhoneCommand = new ShowPhoneCommand(phone);
		viewCommands.beforeApply(showPhoneCommand);

		if (hasNotView()) {
			return;
		}

		for (ProfileView view : views) {
			view.showPhone(phone);
		}

		viewCommands.afterApply(showPhoneCommand);
	}

	@Override
	public void showSettings(boolean notification, boolean cover) {
		ShowSettingsCommand showSettingsCommand = new ShowSettingsCommand(notification, cover);
		viewCommands.beforeApply(showSettingsCommand);

		if (hasNotView()) {
			return;
		}

		for (ProfileView view : views) {
			view.showSettings(notification, cover);
		}

		viewCommands.afterApply(showSettingsCommand);
	}

	@Override
	public void setLoggedIn(boolean show) {
		SetLoggedInCommand setLoggedInCommand = new SetLoggedInCommand(show);
		viewCommands.beforeApply(setLoggedInCommand);

		if (hasNotView()) {
			return;
		}

		for (ProfileView view : views) {
			view.setLoggedIn(show);
		}

		viewCommands.afterApply(setLoggedInCommand);
	}

	public class ShowPhoneCommand extends ViewCommand<ProfileView> {
		public final String phone;

		ShowPhoneCommand(String phone) {
			super("showPhone", AddToEndSingleStrategy.class);

			this.phone = phone;
		}

		@Override
		public void apply(ProfileView mvpView) {
			mvpView.showPhone(phone);
		}
	}

	public class ShowSettingsCommand extends ViewCommand<ProfileView> {
		public final boolean notification;
		public final boolean cover;

		ShowSettingsCommand(boolean notification, boolean cover) {
			super("showSettings", AddToEndSingleStrategy.class);

			this.notification = notification;
			this.cover = cover;
		}

		@Override
		public void apply(ProfileView mvpView) {
			mvpView.showSettings(notification, cover);
		}
	}

	public class SetLoggedInCommand extends ViewCommand<ProfileView> {
		public final boolean show;

		SetLoggedInCommand(boolean show) {
			super("setLoggedIn", AddToEndSingleStrategy.class);

			this.show = show;
		}

		@Override
		public void apply(ProfileView mvpView) {
			mvpView.setLoggedIn(show);
		}
	}
}
