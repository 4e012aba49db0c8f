package ru.rallevel.eda.checkout

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import ru.rallevel.eda.AppStart
import ru.rallevel.eda.R

/**
 * The checkout, from the app's start against the API stand-in, for a user signed in earlier: the
 * address found by text (on the first start's map), its entrance / floor / flat, the recipient, the
 * comment, the payment method and the e-mail; the server prices the order; a missing name or a bad
 * e-mail is refused before anything is sent, then the order goes to the server.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CheckoutTest {
    private val server = AppStart.startServer()
    private val screens = Screens(server)
    private val phone = "9001234567"

    @After
    fun tearDown() = server.stop()

    @Test
    fun checkoutIsPricedByTheServerRefusesBadInputAndSendsTheOrder() = with(screens) {
        launch()
        chooseAddressOnMap("Северный 12", "проспект Северный, 12")  // zone «Центр»: 150 ₽ up to 1500 ₽
        signedInEarlier(phone)
        checkoutOfDumplings()

        // The address, the phone, and the sums calculate_order gave: dishes, delivery, total
        await("the calculated order") { texts().containsAll(listOf("Заказ", "1330 ₽", "Доставка", "150 ₽", "1480 ₽")) }
        assertTrue(texts().containsAll(listOf("проспект Северный, 12", "+7 $phone")))

        // Paying by card online asks for the receipt's e-mail
        tap(R.id.subtotal_text)
        await("the payment methods") { find("Картой онлайн") != null }
        tap("Картой онлайн")
        await("the e-mail field") { top.findViewById<android.view.View>(R.id.order_user_email_edittext).isShown }
        assertTrue("Оплатить онлайн" in texts())

        type(R.id.street_input, "5")
        type(R.id.entrance_input, "2")
        type(R.id.floor_input, "3")
        type(R.id.comment_input, "Домофон не работает")

        // No recipient's name: refused on the screen, nothing sent
        tap("Оплатить онлайн")
        assertEquals("Укажите имя получателя", ShadowToast.getTextOfLatestToast())
        // A malformed e-mail: refused as well
        type(R.id.promo_input, "Анна")
        type(R.id.order_user_email_edittext, "anna@mail")
        tap("Оплатить онлайн")
        assertEquals("Неверный адрес электронной почты", ShadowToast.getTextOfLatestToast())
        settle(500)
        assertTrue(server.placedOrders().isEmpty())

        // Cash instead ("other payment methods"): no e-mail needed; the order goes out with the form's data
        tap(R.id.subtotal_text)
        await("the payment methods") { find("Другие способы оплаты") != null }
        tap("Другие способы оплаты")
        tap("Наличными или картой курьеру")
        await("the order button") { "Оформить заказ" in texts() }
        tap("Оформить заказ")
        await("the order on the server") { server.placedOrders().isNotEmpty() }

        val order = server.placedOrders().single()
        assertEquals(1, order.get("companyId").asInt)
        assertEquals("Анна", order.get("name").asString)
        assertEquals(phone, order.get("uid").asString)
        assertEquals("Домофон не работает", order.get("comment").asString)
        assertEquals(0, order.get("typePay").asInt)
        assertEquals(11, order.get("deliveryZoneId").asInt)
        assertEquals("проспект Северный, 12, кв/офис 5, подъезд 2, этаж 3", order.get("address").asString)
        val address = order.getAsJsonObject("addressExtended")
        assertEquals(listOf("проспект Северный", "12", "5", "2", "3"),
            listOf("street", "houseNumber", "appartment", "entrance", "floor").map { address.get(it).asString })
        assertEquals(mapOf(1001 to 2, 1002 to 1),
            order.getAsJsonArray("items").associate { it.asJsonObject.get("id").asInt to it.asJsonObject.get("count").asInt })
    }
}
