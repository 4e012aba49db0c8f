package ru.rallevel.eda.presentation

import android.app.Application
import app.navigation2.ForwardCommand
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.rallevel.eda.entity.Address
import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.entity.DeliveryPriceData
import ru.rallevel.eda.entity.Order
import ru.rallevel.eda.entity.PayInfoProviders
import ru.rallevel.eda.entity.Point
import ru.rallevel.eda.entity.request.DeliveryPriceRequest
import ru.rallevel.eda.presentation.main.order.OrderPresenter
import ru.rallevel.eda.presentation.main.order.OrderView

/** The checkout sends no order without the recipient's name or, for delivery, without an address. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderPresenterTest {
    private val graph = PresenterGraph(RuntimeEnvironment.getApplication())
    private val phone = "9007654321"
    private val view = RecordingOrderView()
    private val presenter = with(graph) {
        OrderPresenter(ordering, cart, location, schedulers, router, screens, prefs, analytics, resources, context)
    }

    @After
    fun tearDown() {
        presenter.onDestroy()
        graph.close()
    }

    @Suppress("UNCHECKED_CAST")
    private fun ordersOnServer() = graph.offMain { graph.myOrders.loadOrderHistory(0).blockingGet() as List<Order> }

    private fun accepted() = graph.commands.filterIsInstance<ForwardCommand>().any { it.screenKey == "order_accepted_screen" }

    @Test
    fun anOrderNeedsANameAndADeliveryAddress() {
        graph.signIn(phone)
        graph.offMain { graph.companyList.loadDeliveryInfo().blockingGet() }  // the catalogue is on the device
        val dish = graph.offMain { graph.cart.loadOrderStatus(1).blockingGet() }.first { it.id == 1001 }
        graph.offMain { graph.cart.addDishes(listOf(dish, dish)).blockingAwait(); true }
        graph.location.selectAddress(Address(streetHouse = "проспект Северный, 12", lat = 62.0302, lon = 129.73))
        val zone = graph.offMain { graph.cart.requestDeliveryPriceById(DeliveryPriceRequest(Point(62.0302, 129.73)), 1).blockingGet() }
            .getData().first().id
        presenter.attachView(view)
        graph.settle()

        presenter.submitOrder("", null, null, null, "проспект Северный, 12", "4", "", "", "", zone)
        presenter.submitOrder("Ann", null, null, null, "", "4", "", "", "", zone)
        graph.settle()
        assertTrue(ordersOnServer().isEmpty())
        assertTrue(!accepted() && view.orderProgress.isEmpty())

        // With both, the order goes to the server and the accepted screen follows
        presenter.submitOrder("Ann", null, null, null, "проспект Северный, 12", "4", "", "", "", zone)
        graph.await("the accepted screen") { accepted() }
        val order = ordersOnServer().single()
        assertEquals(1, order.companyId)
        assertEquals(listOf(true, false), view.orderProgress)
        assertEquals(0, graph.offMain { graph.cart.observeDishesCount().blockingFirst() })
    }
}

/** Keeps what the checkout is told. */
class RecordingOrderView : OrderView {
    val orderProgress = mutableListOf<Boolean>()
    val messages = mutableListOf<String>()

    override fun showOrderProgress(show: Boolean) {
        orderProgress += show
    }

    override fun showMessage(message: String) {
        messages += message
    }

    override fun resetOrder() {}
    override fun showAddress(address: Address?) {}
    override fun showPhone(phone: String) {}
    override fun showPickupPointAddress(addressText: String) {}
    override fun showDeliveryForm(show: Boolean) {}
    override fun showComment(comment: String?) {}
    override fun showProgress(show: Boolean) {}
    override fun showPaymentProviders(isPayOnline: Boolean, providers: List<PayInfoProviders>, otherProviders: List<PayInfoProviders>) {}
    override fun showName(name: String) {}
    override fun showCardInfo(isShow: Boolean, email: String?) {}
    override fun showDeliveryPriceLoading(show: Boolean) {}
    override fun showOrderPrice(
        deliveryPriceDataList: List<DeliveryPriceData>, orderPrice: Int, company: Company, deliveryError: String?, freeDeliveryAmount: Int?
    ) {}
    override fun showFoundAddress(address: Address) {}
    override fun showLocationProvidersDisabled() {}
}
