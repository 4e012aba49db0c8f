package address;

import dagger.MembersInjector;

import ru.rallevel.eda.presentation.main.order.address.AddressPresenter;
import ru.rallevel.eda.ui.order.address.AddressFragment;

public abstract class AddressFragmentInjector implements MembersInjector<AddressFragment> {

  public static void injectPresenter(AddressFragment instance, AddressPresenter presenter) {
    instance.presenter = presenter;
  }
}
