package addresses;

import dagger.MembersInjector;

import ru.rallevel.eda.presentation.main.profile.addresses.MyAddressesPresenter;
import ru.rallevel.eda.ui.main.profile.addresses.MyAddressesFragment;

public abstract class MyAddressesFragmentInjector implements MembersInjector<MyAddressesFragment> {

  public static void injectPresenter(MyAddressesFragment instance, MyAddressesPresenter presenter) {
    instance.presenter = presenter;
  }
}
