package dish;

import dagger.MembersInjector;

import ru.rallevel.eda.entity.City;
import ru.rallevel.eda.presentation.dish.DishPresenter;
import ru.rallevel.eda.presentation.main.cart.CartInfoPresenter;
import ru.rallevel.eda.ui.dish.DishFragment;

public abstract class DishFragmentInjector implements MembersInjector<DishFragment> {

  public static void injectCity(DishFragment instance, City city) {
    instance.city = city;
  }

  public static void injectPresenter(DishFragment instance, DishPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCartInfoPresenter(DishFragment instance, CartInfoPresenter cartInfoPresenter) {
    instance.cartInfoPresenter = cartInfoPresenter;
  }
}
