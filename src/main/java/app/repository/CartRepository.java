/*
 * Keeps the cart, checkout settings and pickup-point data for the ordering screens, using app
 * preferences, local database DAOs and a remote API, and exposes the results as RxJava streams.
 * Cart writes wrap synchronous DAO calls in Completable.fromCallable, so nothing runs until the
 * caller subscribes. Reads turn database rows into domain entities through the private static
 * helpers at the bottom. Requests to the API first turn their body objects into JSON strings with
 * Gson. The preference getters and setters are plain synchronous pass-throughs.
 */
package app.repository;

import logging.ErrorLogger;
import app.mapper.EntityMappersKt;
import prefs.AppPreferences;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import ru.rallevel.eda.entity.Company;
import ru.rallevel.eda.entity.DeliveryOption;
import ru.rallevel.eda.entity.Dish;
import ru.rallevel.eda.entity.PaymentItem;
import ru.rallevel.eda.entity.PickupPoint;
import ru.rallevel.eda.entity.request.DeliveryPriceRequest;
import ru.rallevel.eda.entity.request.OrderRequest;
import ru.rallevel.eda.entity.request.RecommendationRequest;
import ru.rallevel.eda.entity.response.DeliveryPriceResponse;
import ru.rallevel.eda.entity.response.ItemsResponse;
import ru.rallevel.eda.entity.response.RecommendationResponse;
import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.data.database.dao.CartDao;
import ru.rallevel.eda.model.data.database.entity.CartDb;
import ru.rallevel.eda.model.data.database.entity.CompanyPickupPointDb;
import ru.rallevel.eda.model.data.database.entity.CompanyWithWorkTimesAndPhones;
import ru.rallevel.eda.model.data.database.entity.CountCartDb;
import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.system.SchedulersProvider;

public final class CartRepository {

    private final EdaApi api;
    private final AppDatabase database;
    private final SchedulersProvider schedulers;
    /**
     * Used only to turn request objects into JSON strings that are passed to the API methods.
     */
    private final Gson gson;
    /**
     * Backs the synchronous getters and setters below, including the stored coordinates.
     */
    private final AppPreferences prefs;

    public CartRepository(EdaApi api, AppDatabase database, SchedulersProvider schedulers, Gson gson, AppPreferences prefs) {
        this.api = api;
        this.database = database;
        this.schedulers = schedulers;
        this.gson = gson;
        this.prefs = prefs;
    }

    public String getCachedString() {
        return prefs.getCachedString();
    }

    /**
     * Returns a map with keys "latitude" and "longitude". Each value is null when the preference
     * is null or the text "null". Other text that is not a number makes Double.parseDouble throw
     * NumberFormatException. Example: latitude "55.75" and longitude "null" give {latitude=55.75,
     * longitude=null}.
     */
    public HashMap<String, Double> getCoordinates() {
        // Preferences may hold the literal text "null" for a missing coordinate.
        Double longitude = null;
        Double latitude;
        String latitudeText;
        // Reads the latitude preference twice. The second read feeds the null check, which keeps a
        // null string away from parseDouble.
        if (!"null".equals(prefs.getLatitude()) && (latitudeText = prefs.getLatitude()) != null) {
            latitude = Double.parseDouble(latitudeText);
        } else {
            latitude = null;
        }
        Pair<String, Double> latitudePair = TuplesKt.to("latitude", latitude);
        // Longitude uses nested ifs but follows the same rules as latitude. It stays null when
        // either check fails.
        if (!"null".equals(prefs.getLongitude())) {
            String longitudeText = prefs.getLongitude();
            if (longitudeText != null) {
                longitude = Double.parseDouble(longitudeText);
            }
        }
        return MapsKt.hashMapOf(latitudePair, TuplesKt.to("longitude", longitude));
    }

    public void saveSelectedRegion(String region) {
        prefs.setSelectedRegion(region);
    }

    public DeliveryOption getDeliveryOption() {
        return prefs.getDeliveryOption();
    }

    public String getSelectedCity() {
        return prefs.getSelectedCity();
    }

    public void saveDeliveryOption(DeliveryOption deliveryOption) {
        prefs.setDeliveryOption(deliveryOption);
    }

    public PaymentItem getPaymentItem() {
        return prefs.getPaymentItem();
    }

    public void savePaymentItem(PaymentItem paymentItem) {
        prefs.setPaymentItem(paymentItem);
    }

    /**
     * The insert is deferred to subscription and runs on the computation scheduler. doOnError only
     * logs the error, so it still reaches the subscriber.
     */
    public Completable addDish(final Dish dish) {
        Completable subscribeOn = Completable.fromCallable(() -> insertDishToCart(this, dish))
                .subscribeOn(schedulers.computationScheduler());
        Completable completable = subscribeOn.doOnError(throwable -> onAddDishError(throwable));
        return completable;
    }

    /**
     * Turns the whole list into rows and writes them in one insertCartDishes call, not one insert
     * per dish.
     */
    public Completable addDishes(final List<Dish> dishes) {
        Completable subscribeOn = Completable.fromCallable(() -> insertDishesToCart(this, dishes))
                .subscribeOn(schedulers.computationScheduler());
        Completable completable = subscribeOn.doOnError(throwable -> onAddDishesError(throwable));
        return completable;
    }

    /**
     * Has no error hook, so a failed clear is seen only by the subscriber.
     */
    public Completable clearCart() {
        Completable subscribeOn = Completable.fromCallable(() -> clearCartSync(this))
                .subscribeOn(schedulers.computationScheduler());
        return subscribeOn;
    }

    /**
     * Deletes by dish id alone. The error hook does nothing, so failures still reach the
     * subscriber unchanged.
     */
    public Completable removeDish(final Dish dish) {
        Completable subscribeOn = Completable.fromCallable(() -> removeDishFromCartSync(this, dish))
                .subscribeOn(schedulers.computationScheduler());
        Completable completable = subscribeOn.doOnError(throwable -> onRemoveDishError(throwable));
        return completable;
    }

    /**
     * The row loaded for cityId, with its work times and phones, becomes a Company through
     * companyFromDb.
     */
    public Single<Company> getCompany(int cityId) {
        Single<CompanyWithWorkTimesAndPhones> subscribeOn = database.getCompanyDao().getCompanyInfo(cityId)
                .subscribeOn(schedulers.computationScheduler());
        Single<Company> map = subscribeOn.map(phones -> mapCompany(phones));
        return map;
    }

    /**
     * retry(3) comes after map, so a failed request or a failed mapping resubscribes. That gives
     * up to four API calls before the error is passed on.
     */
    public Single<List> getMenuItems(int companyId) {
        Single<ItemsResponse> itemsResponse = api.getItems(companyId)
                .subscribeOn(schedulers.ioScheduler());
        Single<List> retry = itemsResponse.map(response -> mapItems(response)).retry(3L);
        return retry;
    }

    /**
     * Emits a fresh Dish list each time the DAO stream emits. Because of observeOn, the mapping
     * runs on the io scheduler.
     */
    public Flowable<List<Dish>> observeDishes() {
        Flowable<List<CartDb>> subscribeOn = database.getCartDao().observeCartDishes()
                .subscribeOn(schedulers.computationScheduler())
                .observeOn(schedulers.ioScheduler());
        Flowable<List<Dish>> map = subscribeOn.map(list -> mapCartDishes(list));
        Flowable<List<Dish>> flowable = map.doOnError(throwable -> onCartDishesError(throwable));
        return flowable;
    }

    /**
     * Pairs each dish with its count from the DAO, in DAO row order.
     */
    public Flowable<List<Pair<Dish, Integer>>> observeCheckoutItems() {
        Flowable<List<CountCartDb>> subscribeOn = database.getCartDao().observeCart()
                .subscribeOn(schedulers.computationScheduler())
                .observeOn(schedulers.ioScheduler());
        Flowable<List<Pair<Dish, Integer>>> map = subscribeOn.map(list -> mapCartCounts(list));
        return map;
    }

    /**
     * Returns the DAO stream as is, with no scheduler set, so the caller decides the threads.
     */
    public Flowable<List<CartDb>> observeCartItems() {
        return database.getCartDao().observeCartDishes();
    }

    /**
     * As a Maybe, it can complete without a value instead of emitting one.
     */
    public Maybe<Integer> getFirstCartItem() {
        Maybe<Integer> subscribeOn = database.getCartDao().getCart()
                .subscribeOn(schedulers.computationScheduler());
        return subscribeOn;
    }

    /**
     * Looks up by dish id. The error hook does nothing, so errors still reach the subscriber.
     */
    public Single<Integer> getDishCountInCart(int dishId) {
        Single<Integer> subscribeOn = database.getCartDao().getCartDish(dishId)
                .subscribeOn(schedulers.computationScheduler());
        Single<Integer> doOnError = subscribeOn.doOnError(throwable -> onDishCountError(throwable));
        return doOnError;
    }

    /**
     * The nearest-point query runs only when both coordinates are present. Example: lat 55.7 with
     * lon null falls back to every point of the company. Both branches keep only points whose
     * isWork() is true and deliver the result on the main scheduler.
     */
    public Single<List<PickupPoint>> getPickupPoints(int companyId, Double lat, Double lon) {
        if (lat != null && lon != null) {
            Single<List<CompanyPickupPointDb>> subscribeOn = database.getCompanyPickupPointDao().getNearestPickupPoint(companyId, lat, lon)
                    .subscribeOn(schedulers.computationScheduler())
                    .observeOn(schedulers.mainScheduler());
            Single<List<PickupPoint>> map = subscribeOn.map(list -> mapWorkingPickupPointsNear(list));
            return map;
        }
        Single<List<CompanyPickupPointDb>> pickupPointsByCompany = database.getCompanyPickupPointDao().observePickupPoints(companyId)
                .subscribeOn(schedulers.computationScheduler())
                .observeOn(schedulers.mainScheduler());
        Single<List<PickupPoint>> map = pickupPointsByCompany.map(list -> mapWorkingPickupPoints(list));
        return map;
    }

    /**
     * No subscribeOn here, so the insert runs on whatever thread subscribes.
     */
    public Single<Unit> loadPickupPoints(List<PickupPoint> pickupPoints, int companyId) {
        Single<Unit> fromCallable = Single.fromCallable(() -> savePickupPoints(this, pickupPoints, companyId));
        return fromCallable;
    }

    /**
     * The request is sent as a JSON string with cityId. The identity map and the empty error hook
     * leave both values and errors unchanged.
     */
    public Single<DeliveryPriceResponse> requestDeliveryPrice(DeliveryPriceRequest deliveryPrice, int cityId) {
        EdaApi edaApi = api;
        String jSONString = gson.toJson(deliveryPrice);
        Single<DeliveryPriceResponse> subscribeOn = edaApi.getDeliveryZone(jSONString, cityId).subscribeOn(schedulers.computationScheduler());
        Single<DeliveryPriceResponse> map = subscribeOn.map(response -> mapDeliveryPrice(response));
        Single<DeliveryPriceResponse> doOnError = map.doOnError(throwable -> onDeliveryPriceError(throwable));
        return doOnError;
    }

    /**
     * Returns the raw API Single, untyped and without a scheduler. The caller must pick threads
     * and handle errors.
     */
    public Single calculateOrder(OrderRequest order) {
        EdaApi edaApi = api;
        String jSONString = gson.toJson(order);
        return edaApi.calculateOrder(jSONString);
    }

    /**
     * onErrorReturn comes after map and observeOn. So any failure, from the network or from
     * mapping, becomes an empty list on the main scheduler, and subscribers never get an error.
     */
    public Single<List> getRecommendations(int companyId, RecommendationRequest data) {
        EdaApi edaApi = api;
        String jSONString = gson.toJson(data);
        Single<RecommendationResponse> subscribeOn = edaApi.getRecommendations(companyId, jSONString).subscribeOn(schedulers.computationScheduler());
        Single<List> onErrorReturn = subscribeOn.map(response -> mapRecommendations(response))
                .observeOn(schedulers.mainScheduler())
                .onErrorReturn(throwable -> emptyRecommendations(throwable));
        return onErrorReturn;
    }

    /**
     * Static helper that takes the repository explicitly. The timestamp is taken when the deferred
     * call runs, not when addDish is called. The third CartDb argument is always null here.
     */
    private static final Unit insertDishToCart(CartRepository this$0, Dish dish) {
        this$0.database.getCartDao().insertCartDish(new CartDb(dish, System.currentTimeMillis(), null));
        return Unit.INSTANCE;
    }

    private static final Unit onAddDishError(Throwable throwable) {
        ErrorLogger.log(throwable);
        return Unit.INSTANCE;
    }

    private static final Unit insertDishesToCart(CartRepository this$0, List dishes) {
        CartDao cartDao = this$0.database.getCartDao();
        Iterable iterable = (Iterable) dishes;
        // Presizes the list to the input size, or to 10 when the iterable is not a collection.
        ArrayList<CartDb> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));

        for (Object item : iterable) {
            // Each dish reads the clock on its own, so rows in one batch may get equal or slightly
            // different timestamps.
            CartDb it = new CartDb((Dish) item, System.currentTimeMillis(), null);
            collection.add(it);
        }

        cartDao.insertCartDishes(collection);
        return Unit.INSTANCE;
    }

    private static final Unit onAddDishesError(Throwable throwable) {
        ErrorLogger.log(throwable);
        return Unit.INSTANCE;
    }

    private static final Unit clearCartSync(CartRepository this$0) {
        this$0.database.getCartDao().clear();
        return Unit.INSTANCE;
    }

    private static final Unit onRemoveDishError(Throwable throwable) {
        return Unit.INSTANCE;
    }

    private static final Unit savePickupPoints(CartRepository this$0, List pickupPoints, int companyId) {
        this$0.database.getCompanyPickupPointDao().insertPickupPoints(pickupPoints, companyId);
        return Unit.INSTANCE;
    }

    private static final Unit removeDishFromCartSync(CartRepository this$0, Dish dish) {
        this$0.database.getCartDao().deleteCartDish(dish.getId());
        return Unit.INSTANCE;
    }

    private static final Company mapCompany(CompanyWithWorkTimesAndPhones it) {
        return EntityMappersKt.companyFromDb(it);
    }

    /**
     * Converts every row first and then keeps the points whose isWork() is true, in their original
     * order. Example: rows with isWork true, false, true give two points.
     */
    private static final List<PickupPoint> mapWorkingPickupPointsNear(List<CompanyPickupPointDb> pickupPointDb) {
        ArrayList<PickupPoint> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pickupPointDb, 10));
        for (CompanyPickupPointDb db : pickupPointDb) {
            list.add(EntityMappersKt.pickupPointFromDb(db));
        }
        ArrayList<PickupPoint> workingPoints = new ArrayList<>();
        Iterator<PickupPoint> iterator = list.iterator();
        while (iterator.hasNext()) {
            PickupPoint point = iterator.next();
            if (point.isWork()) {
                workingPoints.add(point);
            }
        }
        return workingPoints;
    }

    /**
     * Same conversion and filter as the nearby variant, used for the branch without coordinates.
     */
    private static final List<PickupPoint> mapWorkingPickupPoints(List<CompanyPickupPointDb> pickupPointDb) {
        ArrayList<PickupPoint> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pickupPointDb, 10));
        for (CompanyPickupPointDb db : pickupPointDb) {
            list.add(EntityMappersKt.pickupPointFromDb(db));
        }
        ArrayList<PickupPoint> workingPoints = new ArrayList<>();
        Iterator<PickupPoint> iterator = list.iterator();
        while (iterator.hasNext()) {
            PickupPoint point = iterator.next();
            if (point.isWork()) {
                workingPoints.add(point);
            }
        }
        return workingPoints;
    }

    /**
     * Identity mapping. The response goes on unchanged.
     */
    private static final DeliveryPriceResponse mapDeliveryPrice(DeliveryPriceResponse it) {
        return it;
    }

    private static final Unit onDeliveryPriceError(Throwable throwable) {
        return Unit.INSTANCE;
    }

    private static final Unit onDishCountError(Throwable throwable) {
        return Unit.INSTANCE;
    }

    /**
     * Passes on the response's data() list unchanged, with no element typing.
     */
    private static final List mapItems(ItemsResponse it) {
        return it.data();
    }

    private static final List<Dish> mapCartDishes(List<CartDb> it) {
        ArrayList<Dish> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));
        for (CartDb db : it) {
            list.add(db.getDish());
        }
        return list;
    }

    private static final Unit onCartDishesError(Throwable throwable) {
        return Unit.INSTANCE;
    }

    /**
     * Builds one (dish, count) pair per row, using getCountDish as the count.
     */
    private static final List<Pair<Dish, Integer>> mapCartCounts(List<CountCartDb> it) {
        ArrayList<Pair<Dish, Integer>> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(it, 10));
        for (CountCartDb db : it) {
            list.add(new Pair<>(db.getDish(), db.getCountDish()));
        }
        return list;
    }

    private static final List mapRecommendations(RecommendationResponse it) {
        return it.getData();
    }

    /**
     * Ignores the throwable and always returns an empty list.
     */
    private static final List emptyRecommendations(Throwable it) {
        return CollectionsKt.emptyList();
    }
}
