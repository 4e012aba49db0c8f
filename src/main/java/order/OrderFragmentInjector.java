package order;

import dagger.MembersInjector;

import ru.rallevel.eda.entity.City;
import ru.rallevel.eda.presentation.main.order.OrderPresenter;
import ru.rallevel.eda.ui.order.OrderFragment;

public abstract class OrderFragmentInjector implements MembersInjector<OrderFragment> {

  public static void injectCity(OrderFragment instance, City city) {
    instance.city = city;
  }

  public static void injectPresenter(OrderFragment instance, OrderPresenter presenter) {
    instance.presenter = presenter;
  }
}
