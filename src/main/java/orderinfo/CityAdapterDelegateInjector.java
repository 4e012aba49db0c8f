package orderinfo;

import dagger.MembersInjector;

import app.orderlist.OrderListAdapter;
import ru.rallevel.eda.entity.City;

public abstract class CityAdapterDelegateInjector implements MembersInjector<OrderListAdapter> {

  public static void injectCity(OrderListAdapter instance, City city) {
    instance.city = city;
  }
}
