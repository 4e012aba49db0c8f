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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import stub.api.EdaStubServer
import java.nio.file.Paths

/** The rules that talk to the API, through the classes as the Dagger modules build them, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerRulesTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val server = EdaStubServer(Paths.get("stubs/data/eda-seed.json")).apply { start(0) }
    private val phone = "9001234567"

    private val appModule = AppModule(context)
    private val prefs = appModule.providePrefs()
    private val schedulers = appModule.provideSchedulers()
    private val database = AppDatabaseFactory(context).createDatabase()
    private val apiModule = ApiModule(server.baseUrl(), "key", prefs)
    private val gson = apiModule.provideGson()
    private val api = apiModule.provideEdaApi(apiModule.provideOkHttpClient(), gson)
    private val profile = ProfileModule3().let { it.provideProfileInteractor(it.provideProfileRepository(api, prefs, schedulers, database)) }
    private val location = LocationModule().let {
        it.provideLocationInteractor(it.provideLocationRepository(api, it.provideFusedLocationClient(context), context, schedulers, prefs))
    }
    private val cart = MainModule().let {
        it.provideMainInteractor(it.provideMainRepository(api, database, schedulers, gson, prefs), location, profile, appModule.provideResourceManager())
    }

    @After
    fun tearDown() {
        database.close()
        server.stop()
    }

    @Test
    fun deliveryPriceForAnAddressAndThePickupPoint() {
        val price = cart.requestDeliveryPriceById(DeliveryPriceRequest(Point(62.03, 129.73)), 1).blockingGet() as DeliveryPriceResponse
        assertEquals(150.0, price.getData()[0].sum, 0.0)
        val outside = runCatching {
            (cart.requestDeliveryPriceById(DeliveryPriceRequest(Point(61.0, 128.0)), 1).blockingGet() as DeliveryPriceResponse).getData()
        }
        assertTrue(outside.exceptionOrNull() is ServerError)

        // The pickup points belong to company 1, which this test doesn't store: no foreign-key check here
        io.reactivex.Single.fromCallable { database.openHelper.writableDatabase.execSQL("PRAGMA foreign_keys=OFF") }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet()
        cart.requestPickupPoints(listOf(
            PickupPoint(1, 1, "North", "Lenina 1", 62.0, 129.0, true, false),
            PickupPoint(2, 1, "South", "Mira 2", 62.1, 129.1, true, true)
        ), 1).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet()  // the caller picks the thread
        val order = ProfileModule2().let { it.provideProfileInteractor(it.provideProfileRepository(api, schedulers, prefs, gson, database), profile) }
        assertEquals("Mira 2", order.getPickupPoint(1).blockingGet().address)
    }

    @Test
    fun calculateOrderChargesDeliveryUntilTheZonesFreeSum() {
        // a 420 ₽ dish delivered into a zone that charges 150 ₽ below 1500 ₽
        fun calculate(units: Int) = cart.placeOrder(
            OrderRequest(1, "Ann", "8$phone", uid = phone, comment = "", items = List(units) { OrderRequest.Item(1001, 1) },
                fcmToken = "", isPayOnline = false, lat = 62.03, lon = 129.73, typePay = 0)
        ).blockingGet() as CalculateResponse
        with(calculate(2)) {
            assertEquals(840, sum)
            assertEquals(150.0, sumDelivery!!.toDouble(), 0.0)
        }
        with(calculate(4)) {
            assertEquals(1680, sum)
            assertEquals(0.0, sumDelivery!!.toDouble(), 0.0)
        }
    }

    @Test
    fun phoneConfirmationStoresTokensAndBadAuthRefreshesThem() {
        val auth = AuthParams(phone, "auth_flow").let { it.provideAuthInteractor(it.provideAuthRepository(api, schedulers, gson, prefs)) }
        auth.requestSmsCode(phone).blockingGet()
        assertTrue(runCatching { auth.confirmPhone(phone, "00000").blockingGet() }.isFailure)
        auth.confirmPhone(phone, server.lastCode(phone)).blockingGet()
        val firstToken = prefs.authToken!!
        val firstRefresh = prefs.refreshToken!!
        assertTrue(profile.isLoggedIn())

        val ordering = ProfileModule2().let { it.provideProfileInteractor(it.provideProfileRepository(api, schedulers, prefs, gson, database), profile) }
        val placed = (1..3).map {
            ordering.addOrder(OrderRequest(1, "Ann", "8$phone", uid = phone, comment = "", items = listOf(OrderRequest.Item(1001, 2)),
                fcmToken = firstToken, isPayOnline = false, lat = 62.03, lon = 129.73, typePay = 0)).blockingGet().id
        }

        val myOrders = CartModule().let {
            it.provideCartInteractor(it.provideCartRepository(api, database, schedulers, gson, prefs), profile, cart,
                repository.EdaRepositoryFactory.newInstance(api, database, schedulers, gson, prefs))
        }
        server.expireAuthTokens()
        val error = runCatching { myOrders.loadOrderHistory(0).blockingGet() }.exceptionOrNull()
        assertEquals("bad auth", (error as ServerError).msg)
        myOrders.requestTokenRefresh(firstRefresh).blockingGet()
        assertNotEquals(firstToken, prefs.authToken)
        assertNotEquals(firstRefresh, prefs.refreshToken)

        // My orders: loaded into the local database, then read back page by page, newest first
        @Suppress("UNCHECKED_CAST")
        val all = myOrders.loadOrderHistory(0).blockingGet() as List<ru.rallevel.eda.entity.Order>
        assertEquals(placed.reversed(), all.map { it.id })
        @Suppress("UNCHECKED_CAST")
        val second = myOrders.loadOrderPage(1, 2).blockingGet() as List<ru.rallevel.eda.entity.Order>
        assertEquals(listOf(placed.first()), second.map { it.id })
    }
}
