package ru.rallevel.eda.checkout

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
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
import ru.rallevel.eda.ui.main.cart.CartActivity

/**
 * The cart, from the app's start against the API stand-in: the delivery address chosen on the
 * first start (map, search by text), dishes of «Тайга» (open 24h) in the cart, then the cart tab.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CartTest {
    private val server = AppStart.startServer()
    private val screens = Screens(server)

    @After
    fun tearDown() = server.stop()

    @Test
    fun cartShowsCountsAndSumsChangesWithTheUserAndPricesDeliveryForTheAddress() = with(screens) {
        launch()
        chooseAddressOnMap("Северный 12", "проспект Северный, 12")  // zone «Центр»: 150 ₽, free from 1500 ₽
        fillCart(1, 1001, 1001, 1002)  // 2 × 420 ₽ + 490 ₽ (discounted from 560 ₽)
        await("the cart tab's count") { find("Корзина (3)") != null }
        tap("Корзина (3)")

        // The dishes with their counts, the sum with the zone's delivery, the server's recommendations
        await("the cart's sum with delivery") { "Заказ и доставка: 1480 ₽" in texts() }
        val list = top.findViewById<RecyclerView>(R.id.recycler_view_2)
        val recommendations = top.findViewById<RecyclerView>(R.id.item_list_3)
        assertTrue(texts().containsAll(listOf("Пельменная «Тайга»", "Пельмени сибирские", "420 ₽", "Пельмени с олениной", "490 ₽")))
        assertEquals("2", countOf(list, "Пельмени сибирские"))
        assertEquals("1", countOf(list, "Пельмени с олениной"))
        await("the recommendations") { find("Морс брусничный", recommendations) != null && find("Чай с чабрецом", recommendations) != null }

        // A recommendation added: it joins the cart, the server stops recommending it, the sum follows
        AppStart.press(row(recommendations, "Морс брусничный").findViewById(R.id.arrow_image))
        await("the drink in the cart") { "Заказ и доставка: 1600 ₽" in texts() && find("Морс брусничный", list) != null }
        await("the recommendations without it") { find("Морс брусничный", recommendations) == null }
        assertEquals("Корзина (4)", texts().first { it.startsWith("Корзина (") })

        // "+" on a dish: past 1500 ₽ the delivery is free; "−" takes it back
        AppStart.press(row(list, "Пельмени сибирские").findViewById(R.id.banner_image))
        await("three dumplings") { "Заказ и доставка: 1870 ₽" in texts() && countOf(list, "Пельмени сибирские") == "3" }
        AppStart.press(row(list, "Пельмени с олениной").findViewById(R.id.arrow_image))
        await("the venison dumplings removed") { "Заказ и доставка: 1530 ₽" in texts() && find("Пельмени с олениной", list) == null }

        // The cart as its own screen (the menu's cart button opens it): the same dishes and sum; its close button
        top.startActivity(CartActivity.createIntent(top))
        follow()
        await("the cart screen") { "Заказ и доставка: 1530 ₽" in texts() && "Пельмени сибирские" in texts() }
        checkNotNull(top.findViewById<Toolbar>(R.id.toolbar_2).navigationIcon) { "the cart screen has no close button" }
        navigationOf(R.id.toolbar_2).performClick()
        await("the cart screen closed") { top.isFinishing }
        back()

        // Pickup: the company's pickup point is chosen and its address shown, the pickup discount applies
        tap("Самовывоз")
        await("the pickup point") { "проспект Северный, 12" in texts() && "Скидка за самовывоз 10%" in texts() }

        // Clearing the cart (toolbar action, confirmed) empties it
        menu(R.id.toolbar_2, R.id.action_clear)
        tapInDialog("Да")
        await("the empty cart") { find("Пельмени сибирские", list) == null && texts().none { it.startsWith("Корзина (") } }
        assertEquals(0, Screens.offMain { cart.observeDishesCount().blockingFirst() })
    }

    /** The toolbar's navigation (back / close) button. */
    private fun Screens.navigationOf(toolbarId: Int): View {
        val toolbar = top.findViewById<Toolbar>(toolbarId)
        return (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }
    }

    /** The count a cart row shows for the dish. */
    private fun Screens.countOf(list: RecyclerView, dish: String): String? =
        row(list, dish).findViewById<android.widget.TextView>(R.id.title_view_2)?.takeIf { it.isShown }?.text?.toString()
}
