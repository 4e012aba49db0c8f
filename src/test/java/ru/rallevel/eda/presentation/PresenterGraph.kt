package ru.rallevel.eda.presentation

import android.app.Application
import android.os.Looper
import app.di.ApiModule
import app.di.AppDatabaseFactory
import app.di.AppModule
import app.di.AuthParams
import app.di.CartModule
import app.di.CategoryModule
import app.di.LocationModule
import app.di.MainModule
import app.di.NavigationModule
import app.di.OrderModule
import app.di.ProfileModule2
import app.di.ProfileModule3
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.robolectric.Shadows.shadowOf
import stub.api.EdaStubServer
import java.nio.file.Paths
import java.time.Duration

/** The presenters' collaborators as the Dagger modules build them, against the API stand-in; the router's commands are kept. */
class PresenterGraph(val context: Application) {
    val server = EdaStubServer(Paths.get("stubs/data/eda-seed.json")).apply { start(0) }
    val appModule = AppModule(context)
    val prefs = appModule.providePrefs()
    val schedulers = appModule.provideSchedulers()
    val database = AppDatabaseFactory(context).createDatabase()
    private val apiModule = ApiModule(server.baseUrl(), "key", prefs)
    val gson = apiModule.provideGson()
    val api = apiModule.provideEdaApi(apiModule.provideOkHttpClient(), gson)
    val resources = appModule.provideResourceManager()
    val analytics = appModule.provideAnalyticsManager()
    val screens = appModule.provideGlobalHolder()

    private val navigation = NavigationModule()
    val router = navigation.router
    private val received = mutableListOf<Command>()

    /** The router's commands so far (Cicerone hands them to the navigator through the main looper). */
    val commands: List<Command>
        get() {
            shadowOf(Looper.getMainLooper()).idle()
            return received.toList()
        }

    val profile = ProfileModule3().let { it.provideProfileInteractor(it.provideProfileRepository(api, prefs, schedulers, database)) }
    val location = LocationModule().let {
        it.provideLocationInteractor(it.provideLocationRepository(api, it.provideFusedLocationClient(context), context, schedulers, prefs))
    }
    val cart = MainModule().let {
        it.provideMainInteractor(it.provideMainRepository(api, database, schedulers, gson, prefs), location, profile, resources)
    }
    val companyList = OrderModule().let {
        it.provideOrderInteractor(
            it.provideOrderRepository(api, database, appModule.provideOrderRepository(api, database, schedulers, prefs), schedulers, gson, prefs),
            profile, location
        )
    }
    val myOrders = CartModule().let {
        it.provideCartInteractor(it.provideCartRepository(api, database, schedulers, gson, prefs), profile, cart,
            repository.EdaRepositoryFactory.newInstance(api, database, schedulers, gson, prefs))
    }
    val messages = CategoryModule().let {
        it.provideCategoryInteractor(it.provideCategoryRepository(api, database, schedulers), profile,
            appModule.provideRepositoryInteractor(appModule.provideRepository(api, database, schedulers, prefs)))
    }
    val ordering = ProfileModule2().let { it.provideProfileInteractor(it.provideProfileRepository(api, schedulers, prefs, gson, database), profile) }

    init {
        navigation.navigatorHolder.setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) {
                received += commands
            }
        })
    }

    /** Signs the phone in through the SMS code the stand-in sent. */
    fun signIn(phone: String) {
        val auth = AuthParams(phone, "auth_flow").let { it.provideAuthInteractor(it.provideAuthRepository(api, schedulers, gson, prefs)) }
        auth.requestSmsCode(phone).blockingGet()
        auth.confirmPhone(phone, server.lastCode(phone)).blockingGet()
    }

    /** Runs [block] on a background thread (Room refuses the main thread, which is the test's). */
    fun <T : Any> offMain(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

    /** Runs the main looper until [done] holds; fails after 10 s. */
    fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Lets pending work settle: the main looper runs a while longer. */
    fun settle(millis: Long = 500) {
        val until = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    fun close() {
        database.close()
        server.stop()
    }
}
