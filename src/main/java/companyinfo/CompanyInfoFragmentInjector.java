package companyinfo;

import dagger.MembersInjector;

import ru.rallevel.eda.presentation.company.info.CompanyInfoPresenter;
import ru.rallevel.eda.ui.company.info.CompanyInfoFragment;

public abstract class CompanyInfoFragmentInjector implements MembersInjector<CompanyInfoFragment> {

  public static void injectPresenter(CompanyInfoFragment instance, CompanyInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
