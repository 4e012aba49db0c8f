package companypage;

import dagger.MembersInjector;

import ru.rallevel.eda.presentation.company.CompanyPresenter;
import ru.rallevel.eda.ui.company.CompanyActivity;
import store.PrefsStore;

public abstract class CompanyActivityInjector implements MembersInjector<CompanyActivity> {

  public static void injectPrefsStore(CompanyActivity instance, PrefsStore prefsStore) {
    instance.appReviewInteractor = prefsStore;
  }

  public static void injectPresenter(CompanyActivity instance, CompanyPresenter presenter) {
    instance.presenter = presenter;
  }
}
