package cart;

import dagger.MembersInjector;

import ru.rallevel.eda.entity.City;
import ru.rallevel.eda.presentation.main.cart.CartPresenter;
import ru.rallevel.eda.ui.main.cart.CartFragment;

public abstract class CartFragmentInjector implements MembersInjector<CartFragment> {

  public static void injectPresenter(CartFragment instance, CartPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCity(CartFragment instance, City city) {
    instance.city = city;
  }
}
