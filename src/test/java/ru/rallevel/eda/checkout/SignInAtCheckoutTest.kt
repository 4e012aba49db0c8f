package ru.rallevel.eda.checkout

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.rallevel.eda.AppStart
import ru.rallevel.eda.R
import ru.rallevel.eda.ui.order.OrderActivity
import ru.rallevel.eda.ui.phone_confirm.PhoneConfirmActivity

/**
 * Not signed in: going to the checkout first confirms the phone (the stand-in offers a call to its
 * number; the call comes in while the user is away), then the checkout shows the confirmed phone and
 * the order goes out under it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SignInAtCheckoutTest {
    private val server = AppStart.startServer()
    private val screens = Screens(server)
    private val phone = "9007654321"
    private val callNumbers = setOf("74112400010", "74112400011")

    @After
    fun tearDown() = server.stop()

    @Test
    fun checkoutConfirmsThePhoneFirstAndComesBackToTheOrder() = with(screens) {
        launch()
        chooseAddressOnMap("Северный 12", "проспект Северный, 12")
        checkoutOfDumplings()

        // The checkout sends the user to the phone confirmation at once
        follow()
        assertTrue(isOnTop(PhoneConfirmActivity::class.java))
        type(R.id.search_field, phone)
        assertEquals("+7 (900) 765-43-21", texts().first { it.startsWith("+7 (") })
        tap("Далее")
        // The stand-in names one of its two numbers to call; the screen shows it formatted
        await("the number to call") { texts().any { it.startsWith("+7 ") && it.filter(Char::isDigit) in callNumbers } }

        // The user calls that number from the phone and comes back: the phone is confirmed
        assertTrue(server.receiveCall(phone))
        leaveAndReturn()
        await("the confirmation to close") { top.isFinishing }
        back()
        assertTrue(isOnTop(OrderActivity::class.java))
        await("the confirmed phone in the checkout") { "+7 $phone" in texts() }
        await("the calculated order") { texts().containsAll(listOf("1330 ₽", "150 ₽", "1480 ₽")) }

        // The order then goes out under that phone
        tap(R.id.subtotal_text)
        await("the payment methods") { find("Другие способы оплаты") != null }
        tap("Другие способы оплаты")
        tap("Наличными или картой курьеру")
        type(R.id.promo_input, "Олег")
        tap("Оформить заказ")
        await("the order on the server") { server.placedOrders().isNotEmpty() }
        assertEquals(phone, server.placedOrders().single().get("uid").asString)
    }
}
