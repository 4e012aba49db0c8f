package ru.rallevel.eda.presentation

import android.app.Application
import android.net.Uri
import android.os.Bundle
import app.checkout.CartInteractor
import app.navigation2.ForwardCommand
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.rallevel.eda.entity.DeliveryOption
import ru.rallevel.eda.entity.Dish
import ru.rallevel.eda.entity.Search
import ru.rallevel.eda.entity.Toggle
import ru.rallevel.eda.presentation.main.MainPresenter
import ru.rallevel.eda.presentation.main.MainView

/** Where the main screen sends the user from launch extras, push data and deep links. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainPresenterTest {
    private val graph = PresenterGraph(RuntimeEnvironment.getApplication())
    private val view = RecordingMainView()
    private val presenter = with(graph) {
        MainPresenter(schedulers, cart, router, screens, messages, analytics, myOrders, resources, companyList, context)
    }

    @After
    fun tearDown() {
        presenter.onDestroy()
        graph.close()
    }

    private fun extras(vararg values: Pair<String, Any>) = Bundle().apply {
        values.forEach { (key, value) -> if (value is Int) putInt(key, value) else putString(key, value as String) }
    }

    private fun forwards() = graph.commands.filterIsInstance<ForwardCommand>().map { it.screenKey to it.data }

    @Test
    fun launchExtrasOpenTheirTarget() {
        graph.offMain { graph.companyList.loadDeliveryInfo().blockingGet() }  // the catalogue is on the device
        presenter.attachView(view)

        presenter.handleLaunchArgs(extras("type" to "default", "targetTypeCode" to 30, "da_dish_id" to 1001, "da_company_id" to 1))
        presenter.handleLaunchArgs(extras("type" to "default", "targetTypeCode" to 40, "wv_url" to "https://example.org/news"))
        presenter.handleLaunchArgs(extras("type" to "default", "targetTypeCode" to 40, "wv_url" to "https://example.org/a?browser=true"))
        presenter.handleLaunchArgs(extras("type" to "default", "targetTypeCode" to 5))
        presenter.handleLaunchArgs(extras("type" to "order_review", "ora_order_id" to 7, "ora_company_id" to 2))
        presenter.handleLaunchArgs(extras("type" to "default", "targetTypeCode" to 20, "ca_company_id" to 3, "ca_category_id" to 31))
        graph.await("the category") { forwards().any { it.first == "category_flow" } }
        presenter.handleLaunchArgs(extras("type" to "default", "targetTypeCode" to 10, "company_id" to 3))
        graph.await("the company") { forwards().any { it.first == "company_flow" } }
        // A company the device doesn't know is not opened
        presenter.handleLaunchArgs(extras("type" to "default", "targetTypeCode" to 10, "company_id" to 99))
        graph.await("the error message") { view.messages.isNotEmpty() }

        assertEquals(
            listOf(
                "dish_flow" to Triple(1001, 1, "push_flow"),
                "web_viewer_screen" to Pair("", "https://example.org/news"),
                "order_review_flow" to Triple(7, 2, "main_flow"),
                "category_flow" to Pair(3, 31),
                "company_flow" to 3
            ),
            forwards()
        )
        assertEquals(listOf("https://example.org/a?browser=true"), view.urls)
        assertEquals(listOf("company_list_screen"), view.screens)
        assertEquals(listOf(graph.resources.getString(ru.rallevel.eda.R.string.some_error)), view.messages)
    }

    @Test
    fun pushDataOpensSearchCompanyDishOrCart() {
        presenter.attachView(view)

        presenter.handlePushData("""{"type":"search","query":"pizza"}""")
        presenter.handlePushData("""{"type":"deeplink","url":"https://eda.example/#/companies/2"}""")
        presenter.handlePushData("""{"type":"gotoKitchen","kitchenId":3,"isPickup":true}""")
        presenter.handlePushData("""{"type":"gotoItem","itemId":1001}""")  // the stand-in tells the dish's company
        graph.await("the dish") { forwards().any { it.first == "dish_flow" } }
        // A basket of a company whose menu can't be loaded leaves the cart as it was, and says so
        graph.cart.applyAction(CartInteractor.Action.ADD, Dish(1001, "dish", 1, 1, "", null, "", 10000, 0, 0, false, 0, false, false))
        presenter.handlePushData("""{"type":"makeBasket","companyId":99,"basketItems":[{"1001":2}]}""")
        graph.await("the error message") { view.messages.isNotEmpty() }
        assertEquals(1, graph.offMain { graph.cart.observeDishesCount().blockingFirst() as Int })
        presenter.handlePushData("""{"type":"makeBasket","companyId":1,"basketItems":[{"1001":2}]}""")
        graph.await("the cart") { forwards().any { it.first == "cart_flow" } }

        assertEquals(
            listOf(
                "search_flow" to "pizza",
                "company_flow" to 2,
                "dish_flow" to Triple(1001, 1, "push_flow"),
                "cart_flow" to null
            ),
            forwards()
        )
        // A kitchen push opens the search on that kitchen, with pickup chosen as the push says
        val search = view.searches.single()
        assertEquals(3, search.kitchenId)
        assertTrue(search.delayedOpen && search.isPickup && !search.isDelivery)
        assertEquals(DeliveryOption.TAKE_AWAY, search.deliveryOption)
        assertEquals(DeliveryOption.TAKE_AWAY, graph.companyList.deliveryOption)
    }

    @Test
    fun deepLinksOpenCompanyCategoryOrKitchen() {
        presenter.handleDeepLink(Uri.parse("https://eda.example/#/companies/5"))
        presenter.handleDeepLink(Uri.parse("https://eda.example/#/company/5/51"))
        presenter.handleDeepLink(Uri.parse("https://eda.example/companies/4"))
        presenter.handleDeepLink(Uri.parse("https://eda.example/company/4/41"))
        presenter.handleDeepLink(Uri.parse("https://eda.example/companies/3#category_31"))
        presenter.attachView(view)
        presenter.handleDeepLink(Uri.parse("https://eda.example/#/kitchen?id=2"))
        presenter.handleDeepLink(null)

        assertEquals(
            listOf(
                "company_flow" to 5,
                "category_flow" to Pair(5, 51),
                "company_flow" to 4,
                "category_flow" to Pair(4, 41),
                "category_flow" to Pair(3, 31)
            ),
            forwards()
        )
        assertEquals(listOf(2), view.searches.map { it.kitchenId })
    }
}

/** Keeps what the main screen is told. */
class RecordingMainView : MainView {
    val urls = mutableListOf<String>()
    val screens = mutableListOf<String>()
    val messages = mutableListOf<String>()
    val searches = mutableListOf<Search>()
    var count = 0

    override fun showCount(count: Int) {
        this.count = count
    }

    override fun showSearch(search: Search) {
        searches += search
    }

    override fun showToggle(toggle: Toggle?) {}

    override fun openUrl(url: String) {
        urls += url
    }

    override fun openScreen(screenKey: String) {
        screens += screenKey
    }

    override fun showMessage(msg: String) {
        messages += msg
    }

    override fun showProgress(show: Boolean) {}

    override fun showMainContent() {}

    override fun hideMainContent() {}
}
