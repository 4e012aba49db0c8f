/*
 * Builds the row list for one menu category. Each menu load zips the category with its dish list
 * and turns the pair into a title row, a shared sorting header and one dish row per dish. The
 * single-item loaders delegate straight to Repository. The two menu paths differ only in which
 * repository dish query they call. Both end in buildItems, which reads the repository's delivery
 * option at the moment the rows are built.
 */
package app.menu;

import P7.SortingType;

import app.adapters.CheckoutItem;

import commondata.Repository;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import ru.rallevel.eda.entity.Category;
import ru.rallevel.eda.entity.Company;
import ru.rallevel.eda.entity.DeliveryOption;
import ru.rallevel.eda.entity.Dish;

public final class RepositoryInteractor {
   private final Repository repository;
   /**
    * Kotlin lazy holder for the header row. It is created on first use, and the same instance is
    * then returned for every list this interactor builds.
    */
   private final Lazy lazyCategory$delegate;

   public RepositoryInteractor(Repository repository) {
      Intrinsics.checkNotNullParameter(repository, "repository");
      this.repository = repository;
      this.lazyCategory$delegate = LazyKt.lazy(() -> createCategoryHeader());
   }

   public final Single loadDish(int id) {
      return this.repository.loadDish(id);
   }

   public final Single loadCategory(int id) {
      return this.repository.loadCategory(id);
   }

   public final Single<Company> getCompany(int id) {
      return this.repository.loadCompany(id);
   }

   public final Single loadDishCount(int id) {
      return this.repository.loadDishCount(id);
   }

   public final Single<List<Object>> loadMenuSorted(Company company, int categoryId, SortingType sorting) {
      Intrinsics.checkNotNullParameter(company, "company");
      Intrinsics.checkNotNullParameter(sorting, "sorting");
      RepositoryInteractor interactor = this;
      // zip waits for both Singles and emits one row list. If either load fails, its error is
      // passed on and no rows are built.
      Single single = Single.zip(
         this.repository.loadCategory(categoryId),
         this.repository.loadDishesSorted(company.getId(), categoryId, sorting),
         (category, list) -> {
            return buildRowsFromOrders(interactor, company, category, list);
         }
      );
      Intrinsics.checkNotNullExpressionValue(single, "zip(...)");
      return single;
   }

   public final Single<List<Object>> loadMenuAlternate(Company company, int categoryId, SortingType sorting) {
      Intrinsics.checkNotNullParameter(company, "company");
      Intrinsics.checkNotNullParameter(sorting, "sorting");
      RepositoryInteractor interactor = this;
      // Same shape as loadMenuSorted, but the dishes come from loadDishesAlternate and pass
      // through buildRowsFromDishes.
      Single single = Single.zip(
         this.repository.loadCategory(categoryId),
         this.repository.loadDishesAlternate(company.getId(), categoryId, sorting),
         (category, list) -> {
            return buildRowsFromDishes(interactor, company, category, list);
         }
      );
      Intrinsics.checkNotNullExpressionValue(single, "zip(...)");
      return single;
   }

   private final CheckoutItem.SortingDishesItem getCategoryHeader() {
      return (CheckoutItem.SortingDishesItem)this.lazyCategory$delegate.getValue();
   }

   private final List buildItems(Company company, Category category, List dishes) {
      List rows = new ArrayList();
      // Row order is fixed: title, sorting header, then the dishes. For three dishes the list
      // holds five rows.
      rows.add(new CheckoutItem.TitleItem(category.getName()));
      rows.add(this.getCategoryHeader());
      List dishRows = new ArrayList();
      // The delivery option is read once per build. Delivery rows get a null last argument, and
      // take-away rows get 0.
      if (this.repository.getDeliveryOption() == DeliveryOption.DELIVERY) {
         for (Dish dish : (List<Dish>) dishes) {
            dishRows.add(new CheckoutItem.DishItem(dish, 0, DeliveryOption.DELIVERY, null));
         }
      } else {
         for (Dish dish : (List<Dish>) dishes) {
            dishRows.add(new CheckoutItem.DishItem(dish, 0, DeliveryOption.TAKE_AWAY, 0));
         }
      }

      rows.addAll(dishRows);
      return rows;
   }

   private static final List buildRowsFromOrders(RepositoryInteractor interactor, Company company, Category category, List dishes) {
      Intrinsics.checkNotNullParameter(category, "category");
      Intrinsics.checkNotNullParameter(dishes, "dishes");
      return interactor.buildItems(company, category, dishes);
   }

   private static final List buildRowsFromDishes(RepositoryInteractor interactor, Company company, Category category, List dishes) {
      Intrinsics.checkNotNullParameter(category, "category");
      Intrinsics.checkNotNullParameter(dishes, "dishes");
      return interactor.buildItems(company, category, dishes);
   }

   private static final CheckoutItem.SortingDishesItem createCategoryHeader() {
      // The header is always built with NAME, whatever sorting the caller passed to the load
      // methods.
      return new CheckoutItem.SortingDishesItem(SortingType.NAME);
   }
}
