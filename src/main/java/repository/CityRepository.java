/*
 * Serves one company's data by combining the remote API, the local AppDatabase and AppPreferences.
 * Network and database reads come back as RxJava Single or Maybe values subscribed on the
 * computation scheduler, and database rows are converted to entities through EntityMappersKt.
 * getItems also writes the downloaded dishes to the database before emitting them. getPickupPoints
 * runs synchronously, while the preference getters and setters pass values straight through to
 * AppPreferences. The static lambda pairs are adapters: the first of each pair holds the
 * conversion, and the second forwards an untyped value to it.
 */
package repository;

import app.mapper.EntityMappersKt;

import com.google.gson.Gson;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import prefs.AppPreferences;

import ru.rallevel.eda.entity.Category;
import ru.rallevel.eda.entity.Company;
import ru.rallevel.eda.entity.DeliveryOption;
import ru.rallevel.eda.entity.Dish;
import ru.rallevel.eda.entity.request.DeliveryPriceRequest;
import ru.rallevel.eda.entity.response.DeliveryPriceResponse;
import ru.rallevel.eda.entity.response.ItemsResponse;
import ru.rallevel.eda.entity.response.ReviewsResponse;
import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.data.database.dao.DishDao;
import ru.rallevel.eda.model.data.database.entity.CategoryDb;
import ru.rallevel.eda.model.data.database.entity.CompanyPickupPointDb;
import ru.rallevel.eda.model.data.database.entity.CompanyWithWorkTimesAndPhones;
import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.system.SchedulersProvider;

import kotlin.jvm.internal.Intrinsics;

public final class CityRepository {
    private final EdaApi api;
    private final AppDatabase database;
    private final SchedulersProvider schedulers;
    private final Gson gson;
    private final AppPreferences prefs;
    // Number of reviews requested per page.
    private final int pageSize;

    public CityRepository(EdaApi api, AppDatabase database, SchedulersProvider schedulers, Gson gson, AppPreferences prefs) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.api = api;
        this.database = database;
        this.schedulers = schedulers;
        this.gson = gson;
        this.prefs = prefs;
        this.pageSize = 20;
    }

    /**
     * Identity step: the response is emitted unchanged.
     */
    private static final DeliveryPriceResponse getDeliveryPrice$lambda$0(DeliveryPriceResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it;
    }

    private static final DeliveryPriceResponse getDeliveryPrice$lambda$1(Function1<Object, DeliveryPriceResponse>  function, Object p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        DeliveryPriceResponse invoke = function.invoke(p0);
        return invoke;
    }

    /**
     * Turns the downloaded list into the Single from saveDishes, so getItems emits only after the
     * write has run.
     */
    private static final SingleSource getItems$lambda$0(CityRepository repository, List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return repository.saveDishes(it);
    }

    private static final SingleSource getItems$lambda$1(Function1<Object, SingleSource>  function, Object p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        SingleSource invoke = function.invoke(p0);
        return invoke;
    }

    private static final List getItems$lambda$2(ItemsResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.data();
    }

    private static final List getItems$lambda$3(Function1<Object, List>  function, Object p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        List invoke = function.invoke(p0);
        return invoke;
    }

    /**
     * The chain fetches from the API, takes data() from the response, saves it through saveDishes
     * and emits the saved list. retry(3) resubscribes the whole chain after an error up to three
     * more times, so both the request and the database write can repeat, and a fourth error
     * reaches the subscriber.
     */
    public final Single refreshDishes(int id) {
        Single single = this.api.getItems(id)
                .subscribeOn(this.schedulers.ioScheduler());
        Function1<Object, List> function = response -> getItems$lambda$2((ItemsResponse) response);
        Single single1 = single.map(o -> getItems$lambda$3(function, o));
        Function1<Object, SingleSource> function1 = list -> getItems$lambda$0(this, (List) list);
        Single single2 = single1.flatMap(o -> getItems$lambda$1(function1, o))
                .retry(3L);
        Intrinsics.checkNotNullExpressionValue(single2, "retry(...)");
        return single2;
    }

    private static final List getCompanyReviews$lambda$0(ReviewsResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.data();
    }

    private static final List getCompanyReviews$lambda$1(Function1<Object, List>  function, Object p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        List invoke = function.invoke(p0);
        return invoke;
    }

    public final Single getCompanyReviews(int companyId, int page) {
        EdaApi api = this.api;
        int pageSize = this.pageSize;
        // Pages start at 0 and map to an offset of page times pageSize. Example: page 2 asks for
        // 20 reviews starting at offset 40.
        Single companyReviews = api.getCompanyReviews(companyId, page * pageSize, pageSize);
        Function1<Object, List> function = response -> getCompanyReviews$lambda$0((ReviewsResponse) response);
        // subscribeOn puts the request on the computation scheduler, and observeOn delivers the
        // list on the main scheduler. This is the only method here that switches to the main
        // scheduler.
        Single single = companyReviews
                .map(o -> getCompanyReviews$lambda$1(function, o))
                .subscribeOn(this.schedulers.computationScheduler())
                .observeOn(this.schedulers.mainScheduler());
        Intrinsics.checkNotNullExpressionValue(single, "observeOn(...)");
        return single;
    }

    // Stores the dishes in the database, then passes the same list on.
    private final Single saveDishes(List dishes) {
        // fromCallable defers the database write until subscription, which in getItems happens
        // inside flatMap once the list has arrived. The map that follows swaps the Unit for
        // the original list.
        Single single = Single.fromCallable(() -> saveDishes$lambda$0(this, dishes));
        Function1<Object, List> function = it -> saveDishes$lambda$2(dishes, (Unit) it);
        Single single1 = single.map(o -> saveDishes$lambda$1(function, o));
        Intrinsics.checkNotNullExpressionValue(single1, "map(...)");
        return single1;
    }

    private static final Unit saveDishes$lambda$0(CityRepository repository, List dishes) {
        DishDao dao = repository.database.getDishDao();
        Iterable iterable = (Iterable) dishes;
        // collectionSizeOrDefault presizes the list to the input's size, or to 10 when the input
        // is not a Collection. Each Dish is converted with dishToDb in order, and then a single
        // replaceDishes call receives the whole list.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Dish dish : (Iterable<Dish>) iterable) {
            list.add(EntityMappersKt.dishToDb(dish));
        }
        dao.replaceDishes(list);
        return Unit.INSTANCE;
    }

    private static final List saveDishes$lambda$1(Function1<Object, List>  function, Object p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        List invoke = function.invoke(p0);
        return invoke;
    }

    private static final List saveDishes$lambda$2(List dishes, Unit it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return dishes;
    }

    /**
     * Runs the DAO query and the mapping synchronously on the calling thread, unlike the Rx
     * methods; an empty result gives an empty list.
     */
    public final List getPickupPoints(int companyId) {
        Iterable iterable = (Iterable) this.database.getCompanyPickupPointDao().getPickupPoints(companyId);
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (CompanyPickupPointDb db : (Iterable<CompanyPickupPointDb>) iterable) {
            list.add(EntityMappersKt.pickupPointFromDb(db));
        }
        return list;
    }

    private static final Iterable getCategories$lambda$4(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return (Iterable)it;
    }

    private static final Iterable getCategories$lambda$5(Function1<Object, Iterable>  function, Object p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Iterable invoke = function.invoke(p0);
        return invoke;
    }

    private static final Category getCategories$lambda$6(CategoryDb it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return EntityMappersKt.categoryFromDb(it);
    }

    private static final Category getCategories$lambda$7(Function1<Object, Category> function, Object p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Category invoke = function.invoke(p0);
        return invoke;
    }

    public final Single getCategories(int companyId) {
        // The query is subscribed on the computation scheduler and its result is observed on the
        // io scheduler, so the per-item mapping below runs on io.
        Single single = this.database.getCategoryDao().getCategoriesByCompany(companyId)
                .subscribeOn(this.schedulers.computationScheduler())
                .observeOn(this.schedulers.ioScheduler());
        Function1<Object, Iterable> function = list -> getCategories$lambda$4((List) list);
        // The list is flattened into single items, each CategoryDb is mapped through
        // categoryFromDb, and toList gathers them back in the same order. An empty query result
        // gives an empty list.
        Observable observable = single.flattenAsObservable(o -> getCategories$lambda$5(function, o));
        Function1<Object, Category> function1 = db -> getCategories$lambda$6((CategoryDb) db);
        Single single1 = observable.map(o -> getCategories$lambda$7(function1, o)).toList();
        Intrinsics.checkNotNullExpressionValue(single1, "toList(...)");
        return single1;
    }

    private static final Company getCompany$lambda$0(CompanyWithWorkTimesAndPhones it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return EntityMappersKt.companyFromDb(it);
    }

    private static final Company getCompany$lambda$1(Function1<Object, Company>  function, Object p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Company invoke = function.invoke(p0);
        return invoke;
    }

    /**
     * Runs the same query as getCompanyAction in DishRepository, but it stops at the Company
     * instead of taking its Action.
     */
    public final Single getCompany(int id) {
        Single single = this.database.getCompanyDao().getCompanyInfo(id)
                .subscribeOn(this.schedulers.computationScheduler());
        Function1<Object, Company> function = phones -> getCompany$lambda$0((CompanyWithWorkTimesAndPhones) phones);
        Single single1 = single.map(o -> getCompany$lambda$1(function, o));
        Intrinsics.checkNotNullExpressionValue(single1, "map(...)");
        return single1;
    }

    /**
     * Returns the timestamp DAO's Maybe without mapping it, only moved to the computation
     * scheduler.
     */
    public final Maybe getCompanyTimestamp(int id) {
        Maybe maybe = this.database.getCompanyTimestampDao().getCompanyTimestamp(id)
                .subscribeOn(this.schedulers.computationScheduler());
        Intrinsics.checkNotNullExpressionValue(maybe, "subscribeOn(...)");
        return maybe;
    }

    public final int getSavedCityId() {
        return this.prefs.getCityId();
    }

    public final void setDeliveryOption(DeliveryOption deliveryOption) {
        Intrinsics.checkNotNullParameter(deliveryOption, "deliveryOption");
        this.prefs.setDeliveryOption(deliveryOption);
    }

    public final DeliveryOption getDeliveryOption() {
        return this.prefs.getDeliveryOption();
    }

    /**
     * Returns the DAO's result as it is, without conversion through EntityMappersKt.
     */
    public final Single getCompanyWithDetails(int id) {
        Single single = this.database.getCompanyDao().getCompany(id)
                .subscribeOn(this.schedulers.computationScheduler());
        Intrinsics.checkNotNullExpressionValue(single, "subscribeOn(...)");
        return single;
    }

    public final Single getDeliveryPrice(DeliveryPriceRequest deliveryPrice, int cityId) {
        Intrinsics.checkNotNullParameter(deliveryPrice, "deliveryPrice");
        // The request is sent to getDeliveryZone as Gson JSON text together with cityId, not as an
        // object.
        String json = this.gson.toJson(deliveryPrice);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        Single single = this.api.getDeliveryZone(json, cityId)
                .subscribeOn(this.schedulers.computationScheduler());
        Function1<Object, DeliveryPriceResponse> function = response -> getDeliveryPrice$lambda$0((DeliveryPriceResponse) response);
        Single single1 = single.map(o -> getDeliveryPrice$lambda$1(function, o));
        Intrinsics.checkNotNullExpressionValue(single1, "map(...)");
        return single1;
    }

    // Saved coordinates; a value stored as the text "null" counts as missing.
    public final HashMap getCoordinates() {
        Pair[] pairs = new Pair[2];
        Double latitude = null;
        // Each preference is read once for the comparison and again for parsing. A null value
        // gives null, and any other text must parse as a double or parseDouble throws
        // NumberFormatException. Example: "62.03" gives 62.03.
        if (!Intrinsics.areEqual(this.prefs.getLatitude(), "null")) {
            String value = this.prefs.getLatitude();
            latitude = value != null ? Double.parseDouble(value) : null;
        }

        pairs[0] = TuplesKt.to("latitude", latitude);
        Double longitude = null;
        if (!Intrinsics.areEqual(this.prefs.getLongitude(), "null")) {
            String value = this.prefs.getLongitude();
            longitude = value != null ? Double.parseDouble(value) : null;
        }

        pairs[1] = TuplesKt.to("longitude", longitude);
        // The map always holds both keys, latitude and longitude, even when their values are null.
        return MapsKt.hashMapOf(pairs);
    }

    /**
     * Counterpart of getSavedCityId; both go straight to AppPreferences.
     */
    public final void setSavedCityId(int cityId) {
        this.prefs.setCityId(cityId);
    }

    /** How many dish units the cart holds. */
    public final int getCartSize() {
        return this.database.getCartDao().observeCartDishes().blockingFirst().size();
    }

    /** How many units of the dish are in the cart. */
    public final Single getDishQuantity(int companyId, int dishId) {
        return this.database.getCartDao().getCartDish(dishId).subscribeOn(this.schedulers.ioScheduler());
    }

    /** Dish id to the number of its units in the cart. */
    public final HashMap getCartQuantities() {
        HashMap<Integer, Integer> quantities = new HashMap<>();
        for (ru.rallevel.eda.model.data.database.entity.CountCartDb row : this.database.getCartDao().observeCart().blockingFirst()) {
            quantities.put(row.getDish().getId(), row.getCountDish());
        }
        return quantities;
    }

    public final void selectCompany(int companyId) {
        this.prefs.setSelectedCompanyId(companyId);
    }

    public final int getOpenCount() {
        return this.prefs.getCompanyOpenCount();
    }

    public final void setOpenCount(int count) {
        this.prefs.setCompanyOpenCount(count);
    }
}
