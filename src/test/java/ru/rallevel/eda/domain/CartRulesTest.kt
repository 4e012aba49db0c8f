package ru.rallevel.eda.domain

import android.app.Application
import android.os.Looper
import app.checkout.CartInteractor
import app.di.ApiModule
import app.di.AppDatabaseFactory
import app.di.AppModule
import app.di.LocationModule
import app.di.MainModule
import app.di.ProfileModule3
import io.reactivex.Single
import io.reactivex.observers.TestObserver
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.rallevel.eda.entity.Dish
import java.time.Duration
import kotlin.Pair

/** The cart's rules, through CartInteractor and CartRepository as MainModule builds them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartRulesTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val appModule = AppModule(context)
    private val prefs = appModule.providePrefs()
    private val schedulers = appModule.provideSchedulers()
    private val database = AppDatabaseFactory(context).createDatabase()
    private val apiModule = ApiModule("http://127.0.0.1:1/", "key", prefs)
    private val api = apiModule.provideEdaApi(apiModule.provideOkHttpClient(), apiModule.provideGson())
    private val locationModule = LocationModule()
    private val location = locationModule.provideLocationInteractor(
        locationModule.provideLocationRepository(
            api, locationModule.provideFusedLocationClient(context), context, schedulers, prefs
        )
    )
    private val profile = ProfileModule3().let { it.provideProfileInteractor(it.provideProfileRepository(api, prefs, schedulers, database)) }
    private val cart: CartInteractor = MainModule().let {
        it.provideMainInteractor(
            it.provideMainRepository(api, database, schedulers, apiModule.provideGson(), prefs),
            location, profile, appModule.provideResourceManager()
        )
    }

    @After
    fun tearDown() = database.close()

    private fun dish(id: Int, companyId: Int) =
        Dish(id, "dish $id", companyId, 1, "", null, "", 10000, 0, 0, false, 0, false, false)

    private fun <T : Any> offMain(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

    private fun count(): Int = offMain { cart.observeDishesCount().blockingFirst() as Int }

    /** Sends an action and waits for its result, which the interactor gives on the main thread. */
    private fun send(results: TestObserver<Any>, action: CartInteractor.Action, dish: Dish?) {
        val before = results.valueCount()
        cart.sendAction(action, dish)
        val deadline = System.currentTimeMillis() + 5000
        while (results.valueCount() == before && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertEquals(before + 1, results.valueCount())
    }

    @Test
    fun addRemoveClearAndCountsKeepOneCompany() {
        val results = TestObserver<Any>()
        @Suppress("UNCHECKED_CAST")
        (cart.actionResults as io.reactivex.Observable<Any>).subscribe(results)

        send(results, CartInteractor.Action.ADD, dish(1, 7))
        send(results, CartInteractor.Action.ADD, dish(1, 7))
        send(results, CartInteractor.Action.ADD, dish(2, 7))
        assertEquals(3, count())
        assertEquals(2, offMain { cart.loadOrderById(1).blockingGet() as Int })

        // A dish of another company is refused while the cart holds company 7's dishes
        send(results, CartInteractor.Action.ADD, dish(5, 8))
        assertEquals(CartInteractor.ActionResult.OTHER_COMPANY, (results.values().last() as Pair<*, *>).first)
        assertEquals(3, count())

        send(results, CartInteractor.Action.DELETE, dish(1, 7))
        assertEquals(2, count())
        assertEquals(1, offMain { cart.loadOrderById(1).blockingGet() as Int })

        // Clearing and adding starts the cart over with the other company
        send(results, CartInteractor.Action.CLEAR_AND_ADD, dish(5, 8))
        assertEquals(1, count())
        assertEquals(8, offMain { cart.getLastOrder().blockingGet() as Int })

        send(results, CartInteractor.Action.CLEAR, null)
        assertEquals(0, count())
        assertEquals(
            listOf(CartInteractor.ActionResult.ADDED, CartInteractor.ActionResult.ADDED, CartInteractor.ActionResult.ADDED,
                CartInteractor.ActionResult.OTHER_COMPANY, CartInteractor.ActionResult.DELETED,
                CartInteractor.ActionResult.ADDED, CartInteractor.ActionResult.CLEARED),
            results.values().map { (it as Pair<*, *>).first }
        )
    }

    @Test
    fun actionsSentTogetherAllLand() {
        val results = TestObserver<Any>()
        @Suppress("UNCHECKED_CAST")
        (cart.actionResults as io.reactivex.Observable<Any>).subscribe(results)

        // Two dishes added within a moment of each other both go into the cart
        cart.sendAction(CartInteractor.Action.ADD, dish(1, 7))
        cart.sendAction(CartInteractor.Action.ADD, dish(2, 7))
        val deadline = System.currentTimeMillis() + 5000
        while (results.valueCount() < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertEquals(2, count())
    }
}
