package ru.rallevel.eda.domain

import android.app.Application
import app.di.ApiModule
import app.di.AppDatabaseFactory
import app.di.AppModule
import app.di.AuthParams
import app.di.CartModule
import app.di.LocationModule
import app.di.MainModule
import app.di.ProfileModule2
import app.di.ProfileModule3
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.rallevel.eda.entity.PickupPoint
import ru.rallevel.eda.entity.Point
import ru.rallevel.eda.entity.ServerError
import ru.rallevel.eda.entity.request.DeliveryPriceRequest
import ru.rallevel.eda.entity.request.OrderRequest
import ru.rallevel.eda.entity.response.CalculateResponse
import ru.rallevel.eda.entity.response.DeliveryPriceResponse
import java.net.URLDecoder

/**
 * The rules that talk to the API, through the classes as the Dagger modules build them. The server
 * here answers from canned JSON (until the API stand-in is on main) and records what it was sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerRulesTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private val sent = mutableListOf<String>()
    private var ordersAuthorized = false

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = URLDecoder.decode(request.body.readUtf8(), "UTF-8")
                sent += "${request.path} $body ${request.getHeader("X-Auth-Token")}"
                val path = request.path!!
                return when {
                    path.startsWith("/v5/api/get_delivery_zone/7") ->
                        json("""{"result":"ok","data":[{"id":3,"companyId":7,"timeDelivery":60,"sum":150,"freeSum":1000}]}""")
                    path.startsWith("/v5/api/calculate_order") ->
                        json("""{"result":"ok","sum":650,"initialSum":500,"sumDelivery":150}""")
                    path.startsWith("/v5/api/phone/verify") && body.contains("\"command\":\"confirm\"") ->
                        json("""{"result":"ok","phone":"9001234567","auth_token":"a1","refresh_token":"r1","data":[]}""")
                    path.startsWith("/v5/api/auth/refresh") ->
                        json("""{"result":"ok","auth_token":"a2","refresh_token":"r2"}""").also { ordersAuthorized = true }
                    path.startsWith("/v5/api/orders/9001234567") && !ordersAuthorized ->
                        json("""{"result":"error","message":"bad auth"}""")
                    path.startsWith("/v5/api/orders/9001234567") ->
                        json("""{"result":"ok","data":[${(1..25).joinToString(",") { order(it) }}]}""")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
    }

    private fun order(id: Int) = """{"id":$id,"companyId":7,"companyName":"C","companyLogo":"","companyLogoUrl":"",
        "createDate":"2026-01-01","address":"Lenina 1","street":"","houseNumber":"","sum":"500","sumDelivery":"0",
        "canReview":false,"haveLastReview":false,"companyPhones":[],"isPayOnline":false,"declineCode":0,
        "appliedDiscounts":[],"isCompanyCanPayOnline":false,
        "items":[{"itemId":1,"name":"d","photo":"","photoUrl":"","description":"","price":50000,"count":1,
        "hasDiscount":false,"discountPrice":0,"discount":0}]}"""

    private val appModule = AppModule(context)
    private val prefs = appModule.providePrefs()
    private val schedulers = appModule.provideSchedulers()
    private val database = AppDatabaseFactory(context).createDatabase()
    private val apiModule = ApiModule(server.url("/").toString(), "key", prefs)
    private val gson = apiModule.provideGson()
    private val api = apiModule.provideEdaApi(apiModule.provideOkHttpClient(), gson)
    private val profile = ProfileModule3().let { it.provideProfileInteractor(it.provideProfileRepository(api, prefs, schedulers)) }
    private val location = LocationModule().let {
        it.provideLocationInteractor(it.provideLocationRepository(api, it.provideFusedLocationClient(context), context, schedulers, prefs))
    }
    private val cart = MainModule().let {
        it.provideMainInteractor(it.provideMainRepository(api, database, schedulers, gson, prefs), location, profile, appModule.provideResourceManager())
    }

    @After
    fun tearDown() {
        database.close()
        server.shutdown()
    }

    @Test
    fun deliveryPriceForAnAddressAndThePickupPoint() {
        val price = cart.requestDeliveryPriceById(DeliveryPriceRequest(Point(62.03, 129.73)), 7).blockingGet() as DeliveryPriceResponse
        assertEquals(150.0, price.getData()[0].sum, 0.0)
        assertTrue(sent.last().contains(""""point":{"lat":62.03,"lon":129.73}"""))

        // The pickup points belong to company 7, which this test doesn't store: no foreign-key check here
        io.reactivex.Single.fromCallable { database.openHelper.writableDatabase.execSQL("PRAGMA foreign_keys=OFF") }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet()
        cart.requestPickupPoints(listOf(
            PickupPoint(1, 7, "North", "Lenina 1", 62.0, 129.0, true, false),
            PickupPoint(2, 7, "South", "Mira 2", 62.1, 129.1, true, true)
        ), 7).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet()  // the caller picks the thread
        val order = ProfileModule2().let { it.provideProfileInteractor(it.provideProfileRepository(api, schedulers, prefs, gson, database), profile) }
        assertEquals("Mira 2", order.getPickupPoint(7).blockingGet().address)
    }

    @Test
    fun calculateOrderSendsTheItemsAndGivesTheSum() {
        val request = OrderRequest(7, "Ann", "89001234567", uid = "9001234567", comment = "", items = listOf(OrderRequest.Item(1, 1), OrderRequest.Item(1, 1)),
            fcmToken = "", isPayOnline = false, typePay = 0)
        val response = cart.placeOrder(request).blockingGet() as CalculateResponse
        assertEquals(650, response.sum)
        assertTrue(sent.last().startsWith("/v5/api/calculate_order?data="))
    }

    @Test
    fun phoneConfirmationStoresTokensAndBadAuthRefreshesThem() {
        val auth = AuthParams("9001234567", "auth_flow").let { it.provideAuthInteractor(it.provideAuthRepository(api, schedulers, gson, prefs)) }
        auth.confirmPhone("9001234567", "1234").blockingGet()
        assertEquals("a1", prefs.authToken)
        assertEquals("r1", prefs.refreshToken)
        assertTrue(profile.isLoggedIn())

        val myOrders = CartModule().let {
            it.provideCartInteractor(it.provideCartRepository(api, database, schedulers, gson, prefs), profile, cart,
                repository.EdaRepositoryFactory.newInstance(api, database, schedulers, gson, prefs))
        }
        val error = runCatching { myOrders.loadOrderHistory(0).blockingGet() }.exceptionOrNull()
        assertEquals("bad auth", (error as ServerError).msg)
        myOrders.requestTokenRefresh(profile.getToken()!!).blockingGet()
        assertEquals("a2", prefs.authToken)
        assertEquals("r2", prefs.refreshToken)
        assertTrue(sent.last().contains("refresh_token=r1"))

        // My orders: loaded into the local database, then read back page by page, newest first
        @Suppress("UNCHECKED_CAST")
        val first = myOrders.loadOrderHistory(0).blockingGet() as List<ru.rallevel.eda.entity.Order>
        assertEquals((25 downTo 6).toList(), first.map { it.id })
        assertTrue(sent.last().endsWith(" a2"))
        @Suppress("UNCHECKED_CAST")
        val second = myOrders.loadOrderPage(1, 20).blockingGet() as List<ru.rallevel.eda.entity.Order>
        assertEquals((5 downTo 1).toList(), second.map { it.id })
    }
}
