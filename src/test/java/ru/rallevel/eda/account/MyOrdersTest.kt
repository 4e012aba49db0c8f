package ru.rallevel.eda.account

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import prefs.AppPreferences
import ru.rallevel.eda.AppStart
import ru.rallevel.eda.account.OrderScreens.completePayment
import ru.rallevel.eda.account.OrderScreens.listedOrders
import ru.rallevel.eda.account.OrderScreens.order
import ru.rallevel.eda.account.OrderScreens.pullToRefresh
import ru.rallevel.eda.account.OrderScreens.scrollOrdersToEnd
import ru.rallevel.eda.account.OrderScreens.tapInCard
import ru.rallevel.eda.account.OrderScreens.tapInDialog
import ru.rallevel.eda.entity.PaymentItem
import ru.rallevel.eda.R
import ru.rallevel.eda.ui.order.OrderAcceptedActivity
import android.webkit.WebView
import android.widget.TextView
import org.robolectric.Shadows.shadowOf

/**
 * My orders: none at first, which the list says; then the signed-in user's orders, a page at a time; a pull refreshes
 * them; an order goes into the cart again; an unpaid order is switched to cash, another is paid online.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MyOrdersTest {
    private val server = AppStart.startServer()

    @After
    fun tearDown() = server.stop()

    @Test
    fun ordersArePagedRefreshedRepeatedSwitchedToCashAndPaidOnline() {
        val app = AccountScreens(server)
        app.signInBySms("9001234567")
        // No orders yet: the list says so
        app.tab(2)
        AppStart.await("the empty order list") { "Нет заказов" in app.texts() }
        val fixture = OrderFixture(app.top, server.baseUrl())
        // 22 orders in cash, the oldest of three dumplings (1530 ₽), the others of one (690 ₽): more than a page
        val oldest = fixture.place(3)
        repeat(21) { fixture.place(1) }

        app.pullToRefresh()
        AppStart.await("the first page") { app.listedOrders().isNotEmpty() }
        assertEquals(20, app.listedOrders().size)
        AppStart.await("the orders' rows") { app.texts().containsAll(listOf("Выполнен", "690 ₽", "Повторить")) }
        app.scrollOrdersToEnd()
        AppStart.await("the second page") { app.listedOrders().size == 22 }
        app.scrollOrdersToEnd()
        assertEquals(oldest, app.listedOrders().last().id)
        assertTrue(app.texts().contains("1530 ₽"))

        // Two orders to pay online placed meanwhile show up after a pull
        val toCash = fixture.place(1, online = true)
        val toPay = fixture.place(2, online = true)
        app.pullToRefresh()
        AppStart.await("the refreshed first page") { app.listedOrders().firstOrNull()?.id == toPay }
        assertEquals(listOf(toPay, toCash), app.listedOrders().take(2).map { it.id })
        assertEquals(20, app.listedOrders().size)
        assertTrue(app.texts().containsAll(listOf("Не оплачен", "1062 ₽", "663 ₽", "Оплатить")))

        // Repeat the newest done order: its dishes go into the cart, and the cart tab opens
        app.tapInCard("690 ₽", "Повторить")
        AppStart.await("the cart with the order's dishes") { "Корзина (2)" in app.texts() }
        assertTrue(app.texts().containsAll(listOf("Пельмени сибирские", "Морс брусничный")))
        // With no delivery address chosen, the cart shows the company's delivery terms under their title
        val terms = AccountScreens.find(app.top.window.decorView) { it is TextView && it.isShown && it.text.toString() == "Условия доставки" }
        assertEquals(R.id.title_text_4, terms?.id)

        // Switch the first unpaid order to cash: the user's last method was cash, so the method sheet opens
        AppPreferences(app.top).paymentItem = PaymentItem("", "Наличными или картой курьеру", "cash", true, "")
        app.tab(2)
        app.tapInCard("663 ₽", "Оплатить")
        assertEquals(listOf("Способ оплаты", "СБП", "Картой онлайн", "Наличными или картой курьеру", "Выбрать"), app.dialogTexts())
        tapInDialog("Наличными или картой курьеру")
        tapInDialog("Выбрать")
        assertTrue(app.followStarted("the order accepted") is OrderAcceptedActivity)
        assertFalse(server.order(toCash).get("isPayOnline").asBoolean)
        assertEquals("Заказ принят", app.texts().first())
        app.top.finish()
        app.popFinished()

        // Pay the other one online with a card: the payment page opens; once paid there, the app learns it is paid
        app.tab(2)
        AppStart.await("the order paid in cash done") { app.listedOrders().first { it.id == toCash }.companyOrderStatusCode == 20 }
        app.tapInCard("1062 ₽", "Оплатить")
        tapInDialog("Картой онлайн")
        tapInDialog("Выбрать")
        val payment = app.followStarted("the payment page")
        val page = AccountScreens.find(payment.window.decorView) { it is WebView } as WebView
        assertEquals("${server.baseUrl()}pay/page/$toPay?code=cardg", shadowOf(page).lastLoadedUrl)
        server.completePayment(toPay, "cardg")
        app.up(payment.findViewById(R.id.toolbar_2))
        assertTrue(app.followStarted("the order accepted") is OrderAcceptedActivity)
        assertFalse(server.order(toPay).get("onlinePayed").isJsonNull)
        fixture.close()
    }
}
