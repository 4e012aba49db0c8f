package orders

import app.mapper.EntityMappersKt
import com.google.gson.Gson
import io.reactivex.Single
import prefs.AppPreferences
import ru.rallevel.eda.entity.AddOrderData
import ru.rallevel.eda.entity.Dish
import ru.rallevel.eda.entity.Order
import ru.rallevel.eda.entity.response.OrderPayStatusResponse
import ru.rallevel.eda.entity.PayInfoData
import ru.rallevel.eda.entity.PickupPoint
import ru.rallevel.eda.entity.ServerError
import ru.rallevel.eda.entity.request.DeclineOrderRequest
import ru.rallevel.eda.entity.request.OrderRequest
import ru.rallevel.eda.entity.response.AuthTokensResponse
import ru.rallevel.eda.entity.response.PaymentResponse
import ru.rallevel.eda.entity.response.ServerResponse
import ru.rallevel.eda.model.data.database.AppDatabase
import ru.rallevel.eda.model.data.database.entity.ReviewDb
import ru.rallevel.eda.model.data.server.EdaApi
import ru.rallevel.eda.model.system.SchedulersProvider

/**
 * The user's orders: placing one, its payment, and the order history. The history is loaded from
 * the server into the local database (my_orders) and read back from there page by page. A
 * "bad auth" answer reaches the caller as ServerError("bad auth"); [refreshToken] then gets and
 * stores a new token pair.
 */
class OrderRepository(
    private val api: EdaApi,
    private val database: AppDatabase,
    private val schedulers: SchedulersProvider,
    private val gson: Gson,
    private val prefs: AppPreferences
) {

    fun getAccessToken(): String? = prefs.authToken

    /** Asks for a new token pair and stores it when the server grants it. */
    fun refreshToken(refreshToken: String): Single<AuthTokensResponse> =
        api.refreshAuthToken(refreshToken)
            .subscribeOn(schedulers.ioScheduler())
            .doOnSuccess { response ->
                if (response.result == "ok") {
                    response.authToken?.takeIf { it.isNotEmpty() }?.let { prefs.authToken = it }
                    response.refreshToken?.takeIf { it.isNotEmpty() }?.let { prefs.refreshToken = it }
                }
            }

    /** Loads all of the user's orders from the server into the local database. */
    fun loadUserOrders(uid: String): Single<List<Order>> =
        api.getMyOrders(uid)
            .subscribeOn(schedulers.ioScheduler())
            .map { it.getData() }
            .doOnSuccess { database.getMyOrderDao().insertOrders(it) }

    /** One page (from 0) of the stored orders, newest first. */
    fun loadOrderPage(page: Int, limit: Int): Single<List<Order>> =
        database.getMyOrderDao().getOrders(page * limit, limit)
            .subscribeOn(schedulers.ioScheduler())
            .map { rows -> rows.map { EntityMappersKt.orderFromDb(it) } }

    /** Reloads the history of the signed-in user, then gives that page of it. */
    fun loadOrderHistory(page: Int): Single<List<Order>> {
        val uid = prefs.phone ?: return Single.just(emptyList())
        return loadUserOrders(uid).flatMap { loadOrderPage(page, PAGE_SIZE) }
    }

    /** The company's current dishes with these ids (its menu on the server), to put an earlier order in the cart again. */
    fun loadOrdersByIds(ids: List<Int>, companyId: Int): Single<List<Dish>> =
        api.getItems(companyId).subscribeOn(schedulers.ioScheduler()).map { response -> response.data().filter { it.id in ids } }

    fun loadOrder(orderId: Int): Single<Order> =
        api.getOrder(orderId).subscribeOn(schedulers.ioScheduler()).map { it.getData() }

    fun loadOrderDetails(orderId: Int): Single<Order> = loadOrder(orderId)

    /** A page (from 0) of the stored orders, as many as the history loads at a time. */
    fun loadOrderForCart(page: Int): Single<List<Order>> = loadOrderPage(page, PAGE_SIZE)

    fun loadOrderReviews(orderId: Int): Single<List<ReviewDb>> =
        database.getReviewDao().getReview(orderId).subscribeOn(schedulers.ioScheduler())

    fun loadOrderStatus(orderId: Int): Single<OrderPayStatusResponse> =
        api.getOrderPayStatus(orderId).subscribeOn(schedulers.ioScheduler())

    /** The server identifies the user of a decline by the auth token in the path. */
    fun declineOrder(userId: String, request: DeclineOrderRequest): Single<ServerResponse> =
        api.declineOrder(userId, gson.toJson(request)).subscribeOn(schedulers.ioScheduler())

    fun addOrder(order: OrderRequest): Single<AddOrderData> =
        api.addOrder(gson.toJson(order)).subscribeOn(schedulers.ioScheduler()).map { it.getData() }

    fun getPayInfo(companyId: Int): Single<PayInfoData> =
        api.getPayInfo(companyId).subscribeOn(schedulers.ioScheduler()).map { it.getData() }

    fun getPaymentLinks(orderId: Int): Single<PaymentResponse> =
        api.paymentOrder(orderId).subscribeOn(schedulers.ioScheduler())
            .doOnSuccess { if (it.result != "ok") throw ServerError(it.message ?: "server error") }

    /** Switches the order between online and cash payment (1 = online). */
    fun changePayType(orderId: Int, online: Int): Single<ServerResponse> =
        api.setChangeTypePay(orderId, online).subscribeOn(schedulers.ioScheduler())

    /** The company's selected pickup point, from the local catalogue. */
    fun getPickupPoint(companyId: Int): Single<PickupPoint> =
        database.getCompanyPickupPointDao().getPickupPoint(companyId)
            .subscribeOn(schedulers.ioScheduler())
            .map { EntityMappersKt.pickupPointFromDb(it) }

    fun isCompanyStored(companyId: Int): Single<Boolean> =
        database.getCompanyDao().getCompany(companyId).subscribeOn(schedulers.ioScheduler())

    fun clearOrders() = database.getMyOrderDao().deleteOrders()

    companion object {
        const val PAGE_SIZE = 20
    }
}
