package ru.rallevel.eda.account

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.shadows.ShadowDialog
import ru.rallevel.eda.AppStart
import ru.rallevel.eda.entity.Order
import ru.rallevel.eda.ui.main.my_orders.info.MyOrderInfoActivity
import stub.api.EdaStubServer
import java.net.HttpURLConnection
import java.net.URL

/** What the order tests do beyond AccountScreens: the orders list, sheets and dialogs, and the server's view of an order. */
object OrderScreens {

    /** The my-orders tab's list. */
    fun AccountScreens.ordersList(): RecyclerView =
        main.get().supportFragmentManager.findFragmentByTag("my_orders_screen")!!.requireView().findViewById(ru.rallevel.eda.R.id.recycler_view)

    /** The orders the list holds (its adapter's items). */
    fun AccountScreens.listedOrders(): List<Order> {
        val adapter = ordersList().adapter as com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<*>
        return (adapter.items as List<*>).filterIsInstance<Order>()
    }

    /** Scrolls the orders list down to its end, as a finger does, card by card (the next page is asked for on the way). */
    fun AccountScreens.scrollOrdersToEnd() {
        val list = ordersList()
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, list.height / 3)
            AppStart.settle(100)
        }
        AppStart.settle(300)
    }

    /** Pulls the list down to refresh it (the swipe's listener runs, as after a real pull). */
    fun AccountScreens.pullToRefresh() {
        val refresh = (ordersList().parent as View).findViewById<SwipeRefreshLayout>(ru.rallevel.eda.R.id.refresh_layout)
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        refresh.isRefreshing = true
        (field.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppStart.settle(500)
    }

    /** The card (an item view of the list) that shows [cardText]; while none is on screen the list scrolls on, as a finger does. */
    private fun AccountScreens.cardShowing(cardText: String): View? {
        val list = ordersList()
        val card = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { child ->
            AccountScreens.find(child) { it is TextView && it.isShown && it.text.toString() == cardText } != null
        }
        if (card == null && list.canScrollVertically(1)) list.scrollBy(0, list.height / 3)
        return card
    }

    /** Taps the view with the text inside the card (scrolled to) that also shows [cardText]. */
    fun AccountScreens.tapInCard(cardText: String, text: String) {
        var card: View? = null
        AppStart.await("a card showing \"$cardText\"") { card = cardShowing(cardText); card != null }
        var view: View? = AccountScreens.find(card!!) { it is TextView && it.isShown && it.text.toString().trim() == text }
            ?: error("no \"$text\" in the card of \"$cardText\"")
        while (view != null && !view.hasOnClickListeners() && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        AppStart.settle(300)
    }

    /** The orders tab, then the order info that the card showing [cardText] opens. */
    fun AccountScreens.openInfo(cardText: String): MyOrderInfoActivity {
        tab(2)
        AppStart.await("my orders") { listedOrders().isNotEmpty() }
        tapInCard(cardText, cardText)
        return followStarted("the order info") as MyOrderInfoActivity
    }

    /** Taps the visible view with the text in the dialog shown last (sheets are dialogs). */
    fun tapInDialog(text: String) {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: error("no dialog")
        var view: View? = AccountScreens.find(dialog.window!!.decorView) { it is TextView && it.isShown && it.text.toString().trim() == text }
            ?: error("no \"$text\" in the dialog")
        while (view != null && !view.hasOnClickListeners() && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        AppStart.settle(300)
    }

    /** The order as the server keeps it (GET order/{id}). */
    fun EdaStubServer.order(id: Int): JsonObject = JsonParser.parseString(get("v5/api/order/$id")).asJsonObject.getAsJsonObject("order")

    fun EdaStubServer.get(path: String): String =
        (URL(baseUrl() + path).openConnection() as HttpURLConnection).inputStream.use { String(it.readBytes()) }

    /** The user completes the payment on the stand-in's payment page (the page's form is sent). */
    fun EdaStubServer.completePayment(orderId: Int, code: String) {
        val connection = URL(baseUrl() + EdaStubServer.PAY_COMPLETE_PATH.substring(1) + orderId).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write("code=$code".toByteArray()) }
        check(connection.responseCode == 200) { "payment not completed: ${connection.responseCode}" }
    }
}
