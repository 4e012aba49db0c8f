package ru.rallevel.eda.checkout

import android.webkit.WebView
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.rallevel.eda.AppStart
import ru.rallevel.eda.R
import ru.rallevel.eda.ui.order.OrderAcceptedActivity
import ru.rallevel.eda.ui.payment.PaymentActivity
import java.net.HttpURLConnection
import java.net.URL

/**
 * After the order is placed, from the app's start against the API stand-in (a user signed in
 * earlier): paid in cash, the order-accepted screen follows; paid online, the stand-in's payment
 * page opens in the web view, and once the user completes it there the server's pay status is
 * "accepted" and the order-accepted screen follows.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OrderPaymentTest {
    private val server = AppStart.startServer()
    private val screens = Screens(server)

    @After
    fun tearDown() = server.stop()

    /** From the start to the checkout of a priced cart (Тайга: 1330 ₽ of dishes + 150 ₽ delivery). */
    private fun Screens.checkout() {
        launch()
        chooseAddressOnMap("Северный 12", "проспект Северный, 12")
        signedInEarlier("9001234567")
        checkoutOfDumplings()
        await("the calculated order") { texts().containsAll(listOf("1330 ₽", "150 ₽")) }
        type(R.id.promo_input, "Анна")
    }

    @Test
    fun cashOrderIsFollowedByTheOrderAcceptedScreen() = with(screens) {
        checkout()
        tap(R.id.subtotal_text)
        await("the payment methods") { find("Другие способы оплаты") != null }
        tap("Другие способы оплаты")
        tap("Наличными или картой курьеру")
        tap("Оформить заказ")
        await("the order on the server") { server.placedOrders().isNotEmpty() }
        assertEquals(0, server.placedOrders().single().get("typePay").asInt)

        await("the checkout to close") { top.isFinishing }
        follow()
        assertTrue(isOnTop(OrderAcceptedActivity::class.java))
        assertTrue(texts().containsAll(listOf("Заказ принят", "Мы уже передали его ресторану")))
    }

    @Test
    fun onlinePaymentOnTheStandInsPageIsFollowedByTheOrderAcceptedScreen() = with(screens) {
        checkout()
        tap(R.id.subtotal_text)
        await("the payment methods") { find("Картой онлайн") != null }
        tap("Картой онлайн")
        type(R.id.order_user_email_edittext, "anna@example.com")
        tap("Оплатить онлайн")
        await("the order on the server") { server.placedOrders().isNotEmpty() }
        assertEquals(1, server.placedOrders().single().get("typePay").asInt)

        // The payment screen opens the stand-in's payment page for the order and the chosen provider
        await("the payment screen to open") { hasStarted() }
        follow()
        assertTrue(isOnTop(PaymentActivity::class.java))
        assertTrue("Оплата заказа" in texts())
        val webView = top.findViewById<WebView>(R.id.web_view_2)
        val pageUrl = shadowOf(webView).lastLoadedUrl
        val page = Regex("""^${Regex.escape(server.baseUrl())}pay/page/(\d+)\?code=cardg$""").find(pageUrl)
            ?: error("not the stand-in's payment page: $pageUrl")
        val orderId = page.groupValues[1].toInt()
        assertEquals("waiting", payStatus(orderId))

        // The user pays on that page: the browser posts its form, then shows where it leads
        val html = get(pageUrl)
        val action = Regex("""<form method="post" action="([^"]+)">""").find(html)!!.groupValues[1]
        val code = Regex("""name="code" value="([^"]+)"""").find(html)!!.groupValues[1]
        val completeUrl = server.baseUrl() + action.removePrefix("/")
        assertTrue(post(completeUrl, "code=$code").contains("Оплата прошла успешно"))
        shadowOf(webView).webViewClient.onPageFinished(webView, completeUrl)
        settle(300)

        assertEquals("accepted", payStatus(orderId))
        await("the order-accepted screen to open") { hasStarted() }
        follow()
        assertTrue(isOnTop(OrderAcceptedActivity::class.java))
        assertTrue(texts().containsAll(listOf("Заказ принят", "Мы уже передали его ресторану")))
    }

    private fun Screens.hasStarted(): Boolean = shadowOf(top).peekNextStartedActivity() != null

    private fun payStatus(orderId: Int): String =
        JsonParser.parseString(get(server.baseUrl() + "v5/api/order/pay/status/$orderId")).asJsonObject
            .getAsJsonObject("data").get("status").asString

    private fun get(url: String): String = URL(url).openStream().reader().readText()

    private fun post(url: String, form: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(form.toByteArray()) }
        return connection.inputStream.reader().readText()
    }
}
