package profile;

import dagger.MembersInjector;

import ru.rallevel.eda.presentation.main.profile.ProfilePresenter;
import ru.rallevel.eda.ui.main.profile.ProfileFragment;
import store.PrefsStore;

public abstract class ProfileFragmentInjector implements MembersInjector<ProfileFragment> {

  public static void injectPresenter(ProfileFragment instance, ProfilePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPrefsStore(ProfileFragment instance, PrefsStore prefsStore) {
    instance.prefsStore = prefsStore;
  }
}
