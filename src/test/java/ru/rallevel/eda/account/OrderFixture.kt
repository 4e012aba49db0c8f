package ru.rallevel.eda.account

import android.content.Context
import app.di.ApiModule
import app.di.AppDatabaseFactory
import app.di.AppModule
import app.di.LocationModule
import app.di.MainModule
import app.di.ProfileModule2
import app.di.ProfileModule3
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.rallevel.eda.entity.Address
import ru.rallevel.eda.entity.request.OrderRequest

/**
 * Orders the signed-in user placed earlier: sent through the app's own OrderInteractor (as the Dagger modules
 * build it) with the session the app stored, to the server the app talks to.
 */
class OrderFixture(context: Context, baseUrl: String) {
    private val appModule = AppModule(context)
    private val prefs = appModule.providePrefs()
    private val schedulers = appModule.provideSchedulers()
    private val database = AppDatabaseFactory(context).createDatabase()
    private val apiModule = ApiModule(baseUrl, "key", prefs)
    private val gson = apiModule.provideGson()
    private val api = apiModule.provideEdaApi(apiModule.provideOkHttpClient(), gson)
    private val profile = ProfileModule3().let { it.provideProfileInteractor(it.provideProfileRepository(api, prefs, schedulers, database)) }
    private val location = LocationModule().let {
        it.provideLocationInteractor(it.provideLocationRepository(api, it.provideFusedLocationClient(context), context, schedulers, prefs))
    }
    private val cart = MainModule().let {
        it.provideMainInteractor(it.provideMainRepository(api, database, schedulers, gson, prefs), location, profile, appModule.provideResourceManager())
    }
    private val orders = ProfileModule2().let { it.provideProfileInteractor(it.provideProfileRepository(api, schedulers, prefs, gson, database), profile) }

    /** Places an order at «Тайга» (company 1, open 24h) for delivery: [units] of dish 1001 (420 ₽ each) and a morse. */
    fun place(units: Int = 2, online: Boolean = false): Int {
        val phone = prefs.phone!!
        return orders.addOrder(
            OrderRequest(1, "Анна", "8$phone", address = "Ленина, 1", addressExtended = OrderRequest.AddressExtended("Ленина", houseNumber = "1"),
                uid = phone, comment = "", items = listOf(OrderRequest.Item(1001, units), OrderRequest.Item(1005, 1)),
                fcmToken = prefs.authToken!!, isPayOnline = online, lat = 62.03, lon = 129.73, typePay = if (online) 1 else 0)
        ).blockingGet().id
    }

    /** Puts the company's dish into the cart, as the dish screen's "add" does. */
    fun putInCart(dishId: Int, companyId: Int = 1) {
        val dish = api.getItems(companyId).blockingGet().data().first { it.id == dishId }
        cart.addDishes(listOf(dish)).subscribeOn(Schedulers.io()).blockingAwait()
    }

    /** Saves an address in the user's address book, as the map screen's "save" does. */
    fun saveAddress(streetHouse: String) = check(location.addAddress(Address(streetHouse = streetHouse, lat = 62.03, lon = 129.73)))

    /** Rows in one of the app's tables (the cart, the orders kept on the device). */
    fun count(table: String): Int = Single.fromCallable {
        database.openHelper.readableDatabase.query("SELECT count(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }
    }.subscribeOn(Schedulers.io()).blockingGet()

    fun close() = database.close()
}
