package companyreviews;

import dagger.MembersInjector;

import ru.rallevel.eda.presentation.company.reviews.CompanyReviewsPresenter;
import ru.rallevel.eda.ui.company.reviews.CompanyReviewsFragment;

public abstract class CompanyReviewsFragmentInjector implements MembersInjector<CompanyReviewsFragment> {

  public static void injectPresenter(CompanyReviewsFragment instance, CompanyReviewsPresenter presenter) {
    instance.presenter = presenter;
  }
}
