package cart;

import dagger.MembersInjector;

import ru.rallevel.eda.entity.City;
import ru.rallevel.eda.ui.main.cart.CartOrderInfoView;

public abstract class CartOrderInfoViewInjector implements MembersInjector<CartOrderInfoView> {

  public static void injectCity(CartOrderInfoView instance, City city) {
    instance.city = city;
  }
}
