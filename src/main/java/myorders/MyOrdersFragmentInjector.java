package myorders;

import dagger.MembersInjector;

import ru.rallevel.eda.presentation.main.my_orders.MyOrdersPresenter;
import ru.rallevel.eda.ui.main.my_orders.MyOrdersFragment;

public abstract class MyOrdersFragmentInjector implements MembersInjector<MyOrdersFragment> {

  public static void injectPresenter(MyOrdersFragment instance, MyOrdersPresenter presenter) {
    instance.presenter = presenter;
  }
}
