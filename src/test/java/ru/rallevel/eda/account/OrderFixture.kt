package ru.rallevel.eda.account

import android.content.Context
import app.di.ApiModule
import app.di.AppDatabaseFactory
import app.di.AppModule
import app.di.ProfileModule2
import app.di.ProfileModule3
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

    fun close() = database.close()
}
