package quaratix;

import dagger.MembersInjector;

import ru.rallevel.eda.presentation.company.categories.QuaraTixPresenter;
import ru.rallevel.eda.presentation.main.cart.CartInfoPresenter;
import ru.rallevel.eda.ui.company.categories.QuaraTixFragment;

public abstract class QuaraTixFragmentInjector implements MembersInjector<QuaraTixFragment> {

  public static void injectPresenter(QuaraTixFragment instance, QuaraTixPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCartInfoPresenter(QuaraTixFragment instance, CartInfoPresenter cartInfoPresenter) {
    instance.cartInfoPresenter = cartInfoPresenter;
  }
}
