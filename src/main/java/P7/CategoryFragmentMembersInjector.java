/*
 * Static setters that assign a CategoryPresenter, a City and a CartInfoPresenter straight into a
 * CategoryFragment's fields. Each sets only its own field, with no checks, so the caller decides
 * the order and values.
 */
package P7;

import dagger.MembersInjector;

import ru.rallevel.eda.entity.City;
import ru.rallevel.eda.presentation.category.CategoryPresenter;
import ru.rallevel.eda.presentation.main.cart.CartInfoPresenter;
import ru.rallevel.eda.ui.category.CategoryFragment;

public abstract class CategoryFragmentMembersInjector implements MembersInjector<CategoryFragment> {

  public static void injectPresenter(CategoryFragment instance, CategoryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCity(CategoryFragment instance, City city) {
    instance.city = city;
  }

  public static void injectCartInfoPresenter(CategoryFragment instance, CartInfoPresenter cartInfoPresenter) {
    instance.cartInfoPresenter = cartInfoPresenter;
  }
}
