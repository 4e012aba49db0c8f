package ru.rallevel.eda.push

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.rallevel.eda.AppStart
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.ui.main.company_list.CompanyListFragment
import ru.rallevel.eda.push.PushTesting.push
import ru.rallevel.eda.push.PushTesting.route

/**
 * AppMetrica's pushes (data "yamp") go from the app's messaging service to the AppMetrica push library,
 * whose notification opens the launcher with the payload; MainActivity hands it to the main presenter, which opens
 * a deep link, the search, a kitchen's companies, a dish, or a cart filled with the pushed basket.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [RecordingJobScheduler::class])
class AppMetricaPushTest {

    @Test
    fun appMetricaPayloadsAreRoutedByTheMainScreen() {
        val server = AppStart.startServer()
        try {
            AppStart.pointAppAt(server.baseUrl())
            val main = AppStart.launch()
            AppStart.closeAddressSheet(main.get())
            val service = PushTesting.messagingService().get()
            var id = 900
            fun open(payload: String) {
                val yamp = JSONObject().put("id", ++id).put("title", "Акция").put("text", "Только сегодня").put("payload", payload)
                service.onMessageReceived(push("yamp" to yamp.toString()))
                main.newIntent(PushTesting.tapNotification(id))
            }

            open("""{"type":"deeplink","url":"https://eda.example/#/companies/2"}""")
            val deepLink = route(PushTesting.nextStarted(main.get(), "the deep link's company"))
            open("""{"type":"search","query":"пицца"}""")
            val search = route(PushTesting.nextStarted(main.get(), "the search"))
            open("""{"type":"gotoItem","itemId":1004}""")
            val dish = route(PushTesting.nextStarted(main.get(), "the dish"))
            assertEquals(
                listOf("CompanyActivity company_id=2", "SearchActivity sa_query=пицца", "DishActivity da_company_id=1 da_dish_id=1004 da_flow_key=push_flow"),
                listOf(deepLink, search, dish)
            )

            // A kitchen: the company list shows that kitchen's companies, once it knows where the device is
            open("""{"type":"gotoKitchen","kitchenId":1,"isPickup":false}""")
            val list = main.get().findViewById<RecyclerView>(R.id.recycler)
            fun companies() = ((list.adapter as ListDelegationAdapter<*>).items as List<*>).filterIsInstance<Company>()
            AppStart.await("the kitchen's companies") { AppStart.gpsFix(); companies().isNotEmpty() && companies().all { 1 in it.kitchenIds } }
            // All of the kitchen's companies, open now or not: the two of kitchen 1
            (main.get().supportFragmentManager.findFragmentByTag("company_list_screen") as CompanyListFragment).presenter.onFilterChanged(1)
            AppStart.await("all of the kitchen's companies") { companies().map { it.id }.toSet() == setOf(1, 5) }

            // A basket: the cart is filled with the pushed dishes and opened
            open("""{"type":"makeBasket","companyId":1,"basketItems":[{"1001":2,"1005":1}]}""")
            assertEquals("CartActivity", route(PushTesting.nextStarted(main.get(), "the cart")))
            val tabs = main.get().findViewById<AHBottomNavigation>(R.id.bottom_navigation)
            AppStart.await("the cart badge") { tabs.getNotification(1) == "3" }
        } finally {
            server.stop()
        }
    }
}
