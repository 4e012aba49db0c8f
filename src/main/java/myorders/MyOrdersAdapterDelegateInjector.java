package myorders;

import dagger.MembersInjector;

import ru.rallevel.eda.entity.City;
import ru.rallevel.eda.ui.main.my_orders.MyOrdersAdapterDelegate;

public abstract class MyOrdersAdapterDelegateInjector implements MembersInjector<MyOrdersAdapterDelegate> {

  public static void injectCity(MyOrdersAdapterDelegate instance, City city) {
    instance.city = city;
  }
}
