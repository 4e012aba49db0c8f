package ru.rallevel.eda.account

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.webkit.WebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import prefs.AppPreferences
import ru.rallevel.eda.AppStart
import ru.rallevel.eda.account.OrderScreens.openInfo
import ru.rallevel.eda.account.OrderScreens.order
import ru.rallevel.eda.account.OrderScreens.tapInDialog
import ru.rallevel.eda.entity.PaymentItem

/**
 * Order info from my orders: the dishes and sums; an unpaid order is cancelled (the server declines it and the list
 * says so); another is paid (the payment page opens); the company is called; a cancelled order is repeated into the cart.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OrderInfoTest {
    private val server = AppStart.startServer()

    @After
    fun tearDown() = server.stop()

    private fun AccountScreens.back() {
        top.finish()
        popFinished()
    }

    @Test
    fun infoShowsSumsCancelsPaysCallsAndRepeats() {
        val app = AccountScreens(server)
        app.signInBySms("9001234567")
        AppPreferences(app.top).paymentItem = PaymentItem("", "Картой онлайн", "cardg", true, "")
        val fixture = OrderFixture(app.top, server.baseUrl())
        val toPay = fixture.place(1, online = true)
        val toCancel = fixture.place(2, online = true)
        fixture.place(3)

        // A done order: its dishes and sums; a call to one of the company's phones
        app.openInfo("1530 ₽")
        assertEquals(listOf("3 шт.", "420 ₽", "Пельмени сибирские", "1 шт.", "120 ₽", "Морс брусничный",
            "Сумма заказа", "1380 ₽", "Доставка", "150 ₽", "Итого", "1530 ₽"), app.texts().dropWhile { it != "3 шт." }.take(12))
        shadowOf(app.top.packageManager).apply {
            val dialer = ComponentName("phone.dialer", "phone.dialer.Dial")
            addActivityIfNotPresent(dialer)
            addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        }
        app.tap("Позвонить в ресторан")
        assertEquals(listOf("Выберите номер", "+74112401001", "+74112401002"), app.dialogTexts())
        tapInDialog("+74112401002")
        val dial = shadowOf(app.top).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:+74112401002", dial.action to dial.dataString)
        app.back()

        // An unpaid order: paying opens the payment page of the user's method
        app.openInfo("663 ₽")
        assertTrue(app.texts().containsAll(listOf("Скидка", "-27 ₽", "Итого", "663 ₽")))
        tapInDialog("Оплатить")
        val payment = app.followStarted("the payment page")
        val page = AccountScreens.find(payment.window.decorView) { it is WebView } as WebView
        assertEquals("${server.baseUrl()}pay/page/$toPay?code=cardg", shadowOf(page).lastLoadedUrl)
        app.back()
        app.back()

        // Another unpaid order is cancelled: the server declines it, the user is told, the order can be repeated
        app.openInfo("1062 ₽")
        assertEquals(listOf("Оплатить", "Изменить способ оплаты", "Отменить заказ"), app.dialogTexts())
        assertFalse(app.texts().contains("Повторить заказ"))
        tapInDialog("Отменить заказ")
        tapInDialog("Отменить заказ")
        AppStart.await("the decline") { ShadowToast.getTextOfLatestToast() == "Заказ отменён" }
        assertEquals(1, server.order(toCancel).get("declineCode").asInt)
        // The declined order's screen now offers a call and a repeat: the repeat fills the cart and brings the main
        // screen back on its cart tab
        assertTrue(app.texts().containsAll(listOf("Позвонить в ресторан", "Повторить заказ")))
        app.tap("Повторить заказ")
        assertTrue(app.followStarted("the main flow") === app.main.get())
        app.awaitText("Пельмени сибирские")
        assertTrue(app.texts().containsAll(listOf("Корзина (3)", "Пельмени сибирские", "Морс брусничный")))
        assertEquals(3, fixture.count("cart"))
        fixture.close()
    }
}
