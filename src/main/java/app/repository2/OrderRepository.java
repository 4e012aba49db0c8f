/*
 * Supplies ordering data from three sources: the server API, the local database and saved
 * preferences. Network and database reads return RxJava Singles subscribed on the computation
 * scheduler, and most are observed on the io scheduler. List results are flattened, mapped item by
 * item from database entities to domain objects, and collected back into lists. The actions list
 * is kept in memory across calls: fetchActions replaces it on success and returns it on error, and
 * getActionsOrCached checks it first. Preferences hold the delivery option, the filters and the
 * coordinates, which are stored as text.
 */
package app.repository2;

import app.mapper.EntityMappersKt;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.threeten.bp.format.DateTimeFormatter;

import prefs.AppPreferences;

import basicdata.BasicRepository;

import ru.rallevel.eda.entity.Action;
import ru.rallevel.eda.entity.Basic;
import ru.rallevel.eda.entity.Company;
import ru.rallevel.eda.entity.DeliveryOption;
import ru.rallevel.eda.entity.Kitchen;
import ru.rallevel.eda.entity.PickupPoint;
import ru.rallevel.eda.entity.Search;
import ru.rallevel.eda.entity.request.AuthTokensRequest;
import ru.rallevel.eda.entity.response.ActionsResponse;
import ru.rallevel.eda.entity.response.AuthTokensResponse;
import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.data.database.entity.CompanyWithWorkTimesAndPhones;
import ru.rallevel.eda.model.data.database.entity.KitchenDb;
import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.system.SchedulersProvider;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.ZoneId;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

public final class OrderRepository {
    private final BasicRepository basicRepository;
    /**
     * Replaced by each successful fetchActions; read by getActionsOrCached and by the fetch error
     * fallback.
     */
    private List cachedActions = CollectionsKt.emptyList();
    private final EdaApi api;
    private final AppDatabase database;
    private final Gson gson;
    private final AppPreferences prefs;
    private final SchedulersProvider schedulers;

    public OrderRepository(EdaApi api, AppDatabase database, BasicRepository basicRepository, SchedulersProvider schedulers, Gson gson, AppPreferences prefs) {
        this.api = api;
        this.database = database;
        this.basicRepository = basicRepository;
        this.schedulers = schedulers;
        this.gson = gson;
        this.prefs = prefs;
    }

    /**
     * Filter used by getActionsOrCached: an empty list counts as no result.
     */
    private static final boolean getActionsOrCached$lambda$0(List list) {
        return !list.isEmpty();
    }

    private static final boolean getActionsOrCached$lambda$1(Function1 function1, Object obj) {
        return ((Boolean) function1.invoke(obj)).booleanValue();
    }

    // Serves the cached actions if there are any, otherwise the freshly fetched ones.
    public final Single<List<Action>> loadActions(int id) {
        Function1<List, Boolean> function1 = list -> getActionsOrCached$lambda$0(list);
        // Single.just and the default of first both capture cachedActions at call time. If that
        // list is non-empty, it passes the filter and first cancels the rest, so the fetched
        // Single is never subscribed. If it is empty, a non-empty fetched list wins. If both are
        // empty, the call-time list is emitted.
        Single first = Single.concat(Single.just(this.cachedActions), fetchActions(id)).filter(obj -> getActionsOrCached$lambda$1(function1, obj)).first(this.cachedActions);
        return first;
    }

    private static final List fetchActions$lambda$2(ActionsResponse actionsResponse) {
        return actionsResponse.data();
    }

    private static final List fetchActions$lambda$3(Function1 function1, Object obj) {
        return (List) function1.invoke(obj);
    }

    /**
     * Runs on a successful fetch: the new list replaces the cache, even when it is empty.
     */
    private static final Unit fetchActions$lambda$4(OrderRepository orderRepository, List list) {
        orderRepository.cachedActions = list;
        return Unit.INSTANCE;
    }

    private static final void fetchActions$lambda$5(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    /**
     * Any error, whatever its type, becomes the current cache contents, so fetchActions never
     * signals an error.
     */
    private static final List fetchActions$lambda$6(OrderRepository orderRepository, Throwable th) {
        return orderRepository.cachedActions;
    }

    // Fetches the actions, caches them on success and falls back to the cache on error.
    public final Single<List<Action>> fetchActions(int id) {
        Function1<ActionsResponse, List> function1 = response -> fetchActions$lambda$2(response);
        Function1<List, Unit> function12 = list -> fetchActions$lambda$4(this, list);
        // Order matters. map extracts the data list before doOnSuccess caches it, and
        // onErrorReturn comes last so it also covers failures in those two steps.
        Single single = this.api.getActions(id).subscribeOn(this.schedulers.computationScheduler()).map(obj -> fetchActions$lambda$3(function1, obj)).doOnSuccess(obj -> fetchActions$lambda$5(function12, obj)).onErrorReturn(th -> fetchActions$lambda$6(this, (Throwable) th));
        return single;
    }

    public final boolean isWorkTimeSet() {
        return this.prefs.isWorkTimeSet();
    }

    public final DeliveryOption getDeliveryOption() {
        return this.prefs.getDeliveryOption();
    }

    private static final Pair getSearchResult$lambda$0(List list, List list2) {
        return new Pair(list, list2);
    }

    public final Single<Pair<List<Kitchen>, List<Company>>> loadKitchensAndCompanies(int id, Search search) {
        // Both queries start on subscription, and the result pairs the kitchen list with the
        // filtered company list; if either query fails, the zipped Single fails.
        Single single = Single.zip(loadKitchens(id), getFilteredCompanies(id, search), (kitchens, companies) -> getSearchResult$lambda$0(kitchens, companies));
        return single;
    }

    private static final Iterable getKitchensFromDb$lambda$0(List list) {
        return list;
    }

    private static final Iterable getKitchensFromDb$lambda$1(Function1 function1, Object obj) {
        return (Iterable) function1.invoke(obj);
    }

    private static final Kitchen getKitchensFromDb$lambda$2(KitchenDb kitchenDb) {
        return EntityMappersKt.kitchenFromDb(kitchenDb);
    }

    private static final Kitchen getKitchensFromDb$lambda$3(Function1 function1, Object obj) {
        return (Kitchen) function1.invoke(obj);
    }

    public final Single<List<Kitchen>> loadKitchens(int id) {
        // Reads the kitchens for id on the computation scheduler and flattens the list into single
        // items. Each KitchenDb is mapped to a Kitchen, and the items are gathered back into a
        // list; an empty query result gives an empty list.
        Single observeOn = this.database.getKitchenDao().getKitchensByCity(id).subscribeOn(this.schedulers.computationScheduler()).observeOn(this.schedulers.ioScheduler());
        Function1<List, Iterable> function1 = kitchens -> getKitchensFromDb$lambda$0(kitchens);
        Observable flattenAsObservable = observeOn.flattenAsObservable(obj -> getKitchensFromDb$lambda$1(function1, obj));
        Function1<KitchenDb, Kitchen> function12 = kitchenDb -> getKitchensFromDb$lambda$2(kitchenDb);
        Single<List<Kitchen>> list = flattenAsObservable.map(obj -> getKitchensFromDb$lambda$3(function12, obj)).toList();
        return list;
    }

    public final Single<Boolean> loadDeliveryInfo(int id) {
        // retry(3) resubscribes up to three more times after an error, so getBasic can run four
        // times and a fourth error reaches the caller. On success the Basic is discarded and the
        // result is true.
        Single retry = this.basicRepository.getBasic(id).retry(3);
        Function1<Basic, Boolean> function1 = basic -> alwaysTrue$lambda$10(basic);
        Single<Boolean> map = retry.map(obj -> getKitchensFromDb$lambda$7(function1, obj));
        return map;
    }

    public final HashMap<String, Double> getLocationParams() {
        Double lat;
        String latText;
        Double lon;
        // Both the stored text "null" and a missing value give a null coordinate; any other text
        // goes to Double.parseDouble, which throws on non-numeric text. For example,
        // saveCoordinates(10.5, null) stores "10.5" and "null", which read back as 10.5 and null.
        if (Objects.equals(this.prefs.getLatitude(), "null") || (latText = this.prefs.getLatitude()) == null) {
            lat = null;
        } else {
            lat = Double.valueOf(Double.parseDouble(latText));
        }
        Pair<String, Double> latitude = TuplesKt.to("latitude", lat);
        if (Objects.equals(this.prefs.getLongitude(), "null")) {
            lon = null;
        } else {
            String lonText = this.prefs.getLongitude();
            if (lonText != null) {
                lon = Double.valueOf(Double.parseDouble(lonText));
            } else {
                lon = null;
            }
        }
        return MapsKt.hashMapOf(latitude, TuplesKt.to("longitude", lon));
    }

    public final boolean isDeliveryOptionSaved() {
        return this.prefs.isDeliveryOptionSaved();
    }

    public final void saveLocation(Double latitude, Double longitude) {
        // String.valueOf writes a null Double as the text "null", which getCoordinatesParams
        // treats as unset.
        this.prefs.setLatitude(String.valueOf(latitude));
        this.prefs.setLongitude(String.valueOf(longitude));
    }

    public final void setWorkTimeFilter(boolean enabled) {
        this.prefs.setWorkTimeFilter(enabled);
    }

    public final void saveDeliveryOption(DeliveryOption deliveryOption) {
        this.prefs.setDeliveryOption(deliveryOption);
    }

    public final void setPickupFilter(boolean enabled) {
        this.prefs.setPickupFilter(enabled);
    }

    public final Single<Boolean> loadCompanyDetails(int id) {
        // Reads the row for id from the company DAO on the computation scheduler. Unlike the other
        // reads it has no observeOn, so results are not moved to the io scheduler.
        Single subscribeOn = this.database.getCompanyDao().getCompany(id).subscribeOn(this.schedulers.computationScheduler());
        return subscribeOn;
    }

    private static final Boolean getKitchensFromDb$lambda$7(Function1 function1, Object obj) {
        return (Boolean) function1.invoke(obj);
    }

    private final Single<List<Company>> getFilteredCompanies(int id, Search search) {
        // The current time in UTC+9 is taken once per call, so every company's work-time check
        // uses the same moment.
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of("UTC+9"));
        boolean anyKitchen = true;
        // A kitchen id of 0 means no kitchen filter, so findAll is used; otherwise findByKitchen
        // receives the id wrapped in percent signs, e.g. "%7%" for 7. Both queries also get
        // search.getPopular().
        if (search.getKitchenId() != 0) {
            anyKitchen = false;
        }
        Function1<List, Iterable> function1 = companies -> getFilteredCompanies$lambda$8(companies);
        Function1<CompanyWithWorkTimesAndPhones, Company> function12 = company -> getFilteredCompanies$lambda$12(company);
        Function1<Company, Boolean> function13 = company -> getFilteredCompanies$lambda$13(search, now, company);
        Single<List<Company>> list = (!anyKitchen ? this.database.getCompanyDao().getCompaniesByKitchen("%" + search.getKitchenId() + "%", search.getPopular()) : this.database.getCompanyDao().getPopularCompanies(search.getPopular())).subscribeOn(this.schedulers.computationScheduler()).observeOn(this.schedulers.ioScheduler()).flattenAsObservable(obj -> getFilteredCompanies$lambda$9(function1, obj)).map(obj -> getFilteredCompanies$lambda$10(function12, obj)).filter(obj -> getFilteredCompanies$lambda$11(function13, obj)).toList();
        return list;
    }

    private static final Iterable getFilteredCompanies$lambda$8(List list) {
        return list;
    }

    private static final Iterable getFilteredCompanies$lambda$9(Function1 function1, Object obj) {
        return (Iterable) function1.invoke(obj);
    }

    private static final Boolean alwaysTrue$lambda$10(Basic basic) {
        return Boolean.TRUE;
    }

    private static final Company getFilteredCompanies$lambda$10(Function1 function1, Object obj) {
        return (Company) function1.invoke(obj);
    }

    private static final AuthTokensResponse checkTokens$lambda$11(AuthTokensResponse authTokensResponse) {
        return authTokensResponse;
    }

    private static final boolean getFilteredCompanies$lambda$11(Function1 function1, Object obj) {
        return ((Boolean) function1.invoke(obj)).booleanValue();
    }

    private static final Company getFilteredCompanies$lambda$12(CompanyWithWorkTimesAndPhones company) {
        return EntityMappersKt.companyFromDb(company);
    }

    // Keeps the companies that match the search's delivery option and, if requested, are open right now.
    private static final boolean getFilteredCompanies$lambda$13(Search search, ZonedDateTime now, Company company) {
        if (search.getDeliveryOption() == DeliveryOption.TAKE_AWAY) {
            if (search.getWorkTime()) {
                // isWork receives the day value minus one and the time formatted with "HHmm" and
                // parsed as an integer; at 09:05 the text "0905" becomes 905.
                int day = now.getDayOfWeek().getValue() - 1;
                String time = now.format(DateTimeFormatter.ofPattern("HHmm"));
                // Pickup with the work-time filter: the company must be open now, must not be
                // blocked, and must have working pickup points.
                return company.isWork(day, Integer.parseInt(time)) && !company.getBlocked() && company.doPickupPointsWork();
            }
            // Pickup without the work-time filter only needs at least one pickup point; a null
            // collection counts as none.
            Collection<PickupPoint> pickupPoints = (Collection) company.getPickupPoints();
            return pickupPoints != null && !pickupPoints.isEmpty();
        }
        if (search.getWorkTime()) {
            int day = now.getDayOfWeek().getValue() - 1;
            String time = now.format(DateTimeFormatter.ofPattern("HHmm"));
            // Any other delivery option excludes pickup-only companies; with the work-time filter
            // it also excludes companies that are closed or blocked.
            return company.isWork(day, Integer.parseInt(time)) && !company.getBlocked() && !company.isOnlyPickup();
        }
        return !company.isOnlyPickup();
    }

    private static final AuthTokensResponse checkTokens$lambda$12(Function1 function1, Object obj) {
        return (AuthTokensResponse) function1.invoke(obj);
    }

    public final Single<AuthTokensResponse> requestAuthTokens(AuthTokensRequest authTokensRequest) {
        EdaApi edaApi = this.api;
        // The request object is turned into a string by gson's s and sent as the only argument;
        // the map step returns each response unchanged.
        String json = this.gson.toJson(authTokensRequest);
        Function1<AuthTokensResponse, AuthTokensResponse> function1 = response -> checkTokens$lambda$11(response);
        Single<AuthTokensResponse> map = edaApi.checkTokens(json).subscribeOn(this.schedulers.computationScheduler()).observeOn(this.schedulers.ioScheduler()).map(obj -> checkTokens$lambda$12(function1, obj));
        return map;
    }

    /** Signed in: the phone is confirmed and the session has an auth token. */
    public final boolean isLoggedIn() {
        String phone = this.prefs.getPhone();
        String token = this.prefs.getAuthToken();
        return phone != null && !phone.isEmpty() && token != null && !token.isEmpty();
    }

    public final String getAuthToken() {
        return this.prefs.getAuthToken();
    }

    public final boolean isOrderingAvailable() {
        return this.prefs.getOrderingEnabled();
    }

    public final void setOrderingEnabled(boolean enabled) {
        this.prefs.setOrderingEnabled(enabled);
    }

    public final void setNotificationsEnabled(boolean enabled) {
        this.prefs.setPushEnabled(enabled);
    }
}
