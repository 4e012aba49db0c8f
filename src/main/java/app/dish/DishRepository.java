/*
 * Serves dish and company data as RxJava Singles from the local database and the EdaApi item list.
 * getDish reads the database first and falls back to the network only when that read fails or
 * yields a non-positive id. Both network paths fetch a company's full item list and pass it
 * through cacheDishes, which writes it to the dish DAO before the list continues downstream.
 */
package app.dish;

import app.mapper.EntityMappersKt;

import kotlin.Unit;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import ru.rallevel.eda.entity.Company;
import ru.rallevel.eda.entity.Dish;
import ru.rallevel.eda.entity.response.ItemsResponse;
import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.data.database.dao.DishDao;
import ru.rallevel.eda.model.data.database.entity.CompanyWithWorkTimesAndPhones;
import ru.rallevel.eda.model.data.database.entity.DishDb;
import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.system.SchedulersProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Источник данных для блюда: сначала кэш в БД, затем сеть; полученный с сети список блюд пишется в БД.
 */
public final class DishRepository {

  private final EdaApi api;

  private final AppDatabase database;

  private final SchedulersProvider schedulers;

  public DishRepository(EdaApi api, AppDatabase database, SchedulersProvider schedulers) {
    Intrinsics.checkNotNullParameter(api, "api");
    Intrinsics.checkNotNullParameter(database, "database");
    Intrinsics.checkNotNullParameter(schedulers, "schedulers");
    this.api = api;
    this.database = database;
    this.schedulers = schedulers;
  }

  public Single<Dish> getDish(int dishId, int companyId) {
    Single<Dish> database = getDishFromDb(dishId);
    Single<Dish> remote = fetchDishFromApi(dishId, companyId);
    // concat subscribes to the remote Single only after the database one emits, and firstOrError
    // cancels at the first dish passing the filter, so a usable cached dish never triggers the
    // request.
    Flowable<Dish> combined = Single.concat(database, remote);
    // Заглушка с id -1 (ошибка чтения из БД) пропускается
    Single<Dish> first = combined.filter(dish -> {
          Intrinsics.checkNotNullParameter(dish, "it");
          return dish.getId() > 0;
        }
    ).firstOrError();
    Intrinsics.checkNotNullExpressionValue(first, "firstOrError(...)");
    return first;
  }

  private Single<Dish> getDishFromDb(int dishId) {
    Single<DishDb> d = database.getDishDao().getDish(dishId);
    Single<Dish> single = d.map(it -> {
      Intrinsics.checkNotNullParameter(it, "it");
      return EntityMappersKt.dishFromDb(it);
    });
    // Any error from the DAO read or the mapping becomes a placeholder with id -1 instead of
    // failing the chain.
    Single<Dish> onErrorReturn = single.subscribeOn(schedulers.computationScheduler()).onErrorReturn(it -> {
          Intrinsics.checkNotNullParameter(it, "it");
          return new Dish(-1, "", 1, 0, "", "", "", 0, 0, 0, false, 0, false, false, false);
        }
    );
    Intrinsics.checkNotNullExpressionValue(onErrorReturn, "onErrorReturn(...)");
    return onErrorReturn;
  }

  public Single<List<Dish>> getDishes(int companyId) {
    Single<List<Dish>> fetched = api.getItems(companyId).map(it -> {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.data();
    });
    // There is no observeOn here, so cacheDishes writes to the database on whichever thread
    // delivers the API result.
    return fetched.subscribeOn(schedulers.ioScheduler()).flatMap(this::cacheDishes);
  }

  private Single<Dish> fetchDishFromApi(int dishId, int companyId) {
    Single<ItemsResponse> fetchMenu = api.getItems(companyId);
    Single<List<Dish>> mapped = fetchMenu.map(it -> {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.data();
    });
    Single<List<Dish>> fetchedList = mapped.subscribeOn(schedulers.ioScheduler());
    // observeOn moves the list onto an io thread so the database write in cacheDishes runs there.
    Single<List<Dish>> saved = fetchedList.observeOn(schedulers.ioScheduler());

    Single<List<Dish>> cached = saved.flatMap(it -> {
      Intrinsics.checkNotNullParameter(it, "it");
      return this.cacheDishes(it);
    });
    Observable<Dish> flattened = cached.flattenAsObservable(it -> {
      Intrinsics.checkNotNullParameter(it, "it");
      return it;
    });
    // Example: menu ids 3, 7, 9 with dishId 7 caches all three and emits dish 7. With no matching
    // id, firstOrError fails with NoSuchElementException.
    Observable<Dish> filtered = flattened.filter(dish -> {
          Intrinsics.checkNotNullParameter(dish, "it");
          return dish.getId() == dishId;
        }
    );
    Single<Dish> err = filtered.firstOrError();
    Intrinsics.checkNotNullExpressionValue(err, "firstOrError(...)");
    return err;
  }

  /**
   * Converts every dish with dishToDb and writes them in one replaceDishes call when subscribed,
   * then emits the input list unchanged. A DAO failure fails the Single and nothing is emitted.
   */
  private Single<List<Dish>> cacheDishes(List<Dish> list) {
    Single<Unit> fromCallable = Single.fromCallable(() -> {
      DishDao dao = database.getDishDao();
      ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
      for (Dish dish : list) {
        arrayList.add(EntityMappersKt.dishToDb(dish));
      }
      dao.replaceDishes(arrayList);
      return Unit.INSTANCE;
    });
    Single<List<Dish>> map = fromCallable.map(it -> {
      Intrinsics.checkNotNullParameter(it, "it");
      return list;
    });
    Intrinsics.checkNotNullExpressionValue(map, "map(...)");
    return map;
  }

  /**
   * Reads from the database only, with no network fallback; a DAO error reaches the subscriber.
   */
  public Single<Company> getCompany(int companyId) {
    Single<CompanyWithWorkTimesAndPhones> one = database.getCompanyDao().getCompanyInfo(companyId);
    Single<Company> map = one.map(phones -> {
      Intrinsics.checkNotNullParameter(phones, "it");
      return EntityMappersKt.companyFromDb(phones);
    });
    Single<Company> one2 = map.subscribeOn(schedulers.computationScheduler());
    Intrinsics.checkNotNullExpressionValue(one2, "subscribeOn(...)");
    return one2;
  }

}
