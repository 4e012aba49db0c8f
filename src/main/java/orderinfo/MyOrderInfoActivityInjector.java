package orderinfo;

import dagger.MembersInjector;

import ru.rallevel.eda.entity.City;
import ru.rallevel.eda.presentation.main.my_orders.info.MyOrderInfoPresenter;
import ru.rallevel.eda.ui.main.my_orders.info.MyOrderInfoActivity;

public abstract class MyOrderInfoActivityInjector implements MembersInjector<MyOrderInfoActivity> {

  public static void injectPresenter(MyOrderInfoActivity instance, MyOrderInfoPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCity(MyOrderInfoActivity instance, City city) {
    instance.city = city;
  }
}
