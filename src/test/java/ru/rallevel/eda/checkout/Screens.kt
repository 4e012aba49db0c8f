package ru.rallevel.eda.checkout

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CartItemDelegate
import app.checkout.CartInteractor
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import prefs.AppPreferences
import ru.rallevel.eda.AppStart
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.Dish
import ru.rallevel.eda.ui.main.MainActivity
import ru.rallevel.eda.ui.order.OrderActivity
import stub.api.EdaStubServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * Helpers for the cart and checkout tests: the app started from its launcher against the API
 * stand-in, and the screens it opens followed as Android would (the opener paused and stopped, a
 * finished screen destroyed, its result handed back, the screen under it resumed). The main
 * looper's clock moves with the real one, so the app's delayed work (delayed sheets) runs as on a
 * device.
 */
class Screens(val server: EdaStubServer) {
    private class Opened(val controller: ActivityController<out Activity>, val intent: Intent, val requestCode: Int)

    private val stack = mutableListOf<Opened>()

    /** The screen on top. */
    val top: Activity get() = stack.last().controller.get()

    /** Starts the app from its launcher intent; the first start's address sheet stays open. */
    fun launch(): MainActivity {
        AppStart.pointAppAt(server.baseUrl())
        val main = AppStart.launch()
        stack += Opened(main, main.intent, -1)
        await("the company list") { texts().contains("Пельменная «Тайга»") }
        return main.get()
    }

    /** The screen the top one started: the opener pauses and stops, the new screen starts and resumes. */
    fun follow(): Activity {
        val opener = stack.last()
        val started = shadowOf(opener.controller.get()).nextStartedActivityForResult
            ?: error("${opener.controller.get().javaClass.simpleName} started no screen")
        val finishing = opener.controller.get().isFinishing
        opener.controller.pause().stop()
        if (finishing) {
            opener.controller.destroy()
            stack.remove(opener)
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started.intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, started.intent).setup()
        stack += Opened(controller, started.intent, started.requestCode)
        settle(300)
        return controller.get()
    }

    /** The top screen has finished: it is destroyed, its result goes to its opener, which resumes. */
    fun back(): Activity {
        val closed = stack.removeAt(stack.size - 1)
        check(closed.controller.get().isFinishing) { "${closed.controller.get().javaClass.simpleName} is not finishing" }
        val result = shadowOf(closed.controller.get())
        closed.controller.pause().stop().destroy()
        val under = stack.last()
        if (closed.requestCode >= 0) {
            shadowOf(under.controller.get()).receiveResult(closed.intent, result.resultCode, result.resultIntent)
        }
        under.controller.restart().resume()
        settle(300)
        return under.controller.get()
    }

    /** The user leaves the app (the top screen pauses and stops) and comes back to it. */
    fun leaveAndReturn() {
        stack.last().controller.pause().stop()
        settle(300)
        stack.last().controller.restart().resume()
        settle(300)
    }

    /** Whether [type] is the screen on top. */
    fun isOnTop(type: Class<out Activity>): Boolean = type.isInstance(top)

    // --- what the screen shows and what the user does -------------------------------------------

    /** The texts the top screen shows, top to bottom. */
    fun texts(activity: Activity = top): List<String> = AppStart.visibleTexts(activity)

    /** The shown view whose text is [text] (trimmed), on the top screen or under [root]. */
    fun find(text: String, root: View = top.window.decorView): View? {
        if (!root.isShown) return null
        if (root is TextView && root.text.toString().trim() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(text, root.getChildAt(i))?.let { return it }
        return null
    }

    /** Taps the shown view with [text] (or its nearest clickable parent). */
    fun tap(text: String, root: View = top.window.decorView) {
        var view: View? = find(text, root) ?: error("no \"$text\" on screen: ${texts()}")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        check(view != null && view.performClick()) { "\"$text\" does nothing" }
        settle(400)
    }

    /** Taps the view with [id] on the top screen. */
    fun tap(id: Int) {
        await("the view ${top.resources.getResourceEntryName(id)}") { top.findViewById<View>(id)?.isShown == true }
        val view = top.findViewById<View>(id)
        check(view.performClick()) { "${top.resources.getResourceEntryName(id)} does nothing" }
        settle(400)
    }

    /** Taps [text] in the dialog shown last (dialogs have windows of their own). */
    fun tapInDialog(text: String) {
        val dialog = ShadowDialog.getLatestDialog() ?: error("no dialog")
        check(dialog.isShowing) { "the last dialog is not showing" }
        tap(text, dialog.window!!.decorView)
    }

    /** Picks the item [itemId] of the toolbar [toolbarId]'s menu (an action or the overflow's item). */
    fun menu(toolbarId: Int, itemId: Int) {
        val toolbar = top.findViewById<Toolbar>(toolbarId)
        check(toolbar.menu.findItem(itemId).isVisible) { "the menu item is hidden" }
        check(toolbar.menu.performIdentifierAction(itemId, 0)) { "the menu item does nothing" }
        settle(400)
    }

    /** Types [text] into the edit field inside the view [id] (an EditText or a view holding one). */
    fun type(id: Int, text: String) {
        await("the field ${top.resources.getResourceEntryName(id)}") { top.findViewById<View>(id)?.isShown == true }
        val view = top.findViewById<View>(id)
        val field = view as? EditText ?: firstEditText(view) ?: error("no edit field in ${top.resources.getResourceEntryName(id)}")
        field.setText(text)
        settle(300)
    }

    private fun firstEditText(view: View): EditText? {
        if (view is EditText) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) firstEditText(view.getChildAt(i))?.let { return it }
        return null
    }

    /** The row of [list] that shows [text]. */
    fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { find(text, it) != null }
            ?: error("no row \"$text\" in the list: ${texts()}")

    // --- time ------------------------------------------------------------------------------------

    /** Runs the main looper, its clock moving with the real one, until [done] or the timeout. */
    fun await(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; the screen shows ${texts()}" }
            Thread.sleep(20)
        }
    }

    /** Runs the main looper for [ms], its clock moving with the real one. */
    fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    // --- set-up the tests share ------------------------------------------------------------------

    /** The app's cart (the interactor every screen shares). */
    val cart: CartInteractor get() = CartItemDelegate({}).interactor

    /** Puts the company's dishes into the cart as the menu's "+" would, [ids] in order (repeats = count). */
    fun fillCart(companyId: Int, vararg ids: Int) {
        val menu = offMain { cart.loadOrderStatus(companyId).blockingGet() }
        offMain { cart.addDishes(ids.map { id -> menu.first { it.id == id } }).blockingAwait(); true }
        assertEquals(ids.size, offMain { cart.observeDishesCount().blockingFirst() })
    }

    /** «Тайга»'s dumplings in the cart (2 × 1001 and 1002: 1330 ₽, 1480 ₽ with the zone's delivery), then its checkout. */
    fun checkoutOfDumplings() {
        fillCart(1, 1001, 1001, 1002)
        await("the cart tab's count") { find("Корзина (3)") != null }
        tap("Корзина (3)")
        await("the cart's sum") { "Заказ и доставка: 1480 ₽" in texts() }
        tap("Заказ и доставка: 1480 ₽")
        follow()
        assertTrue(isOnTop(OrderActivity::class.java))
    }

    /** The dishes the menu shows for the company. */
    fun menu(companyId: Int): List<Dish> = offMain { cart.loadOrderStatus(companyId).blockingGet() }

    /**
     * From the first start's address sheet (company list): "Адрес на карте", then on the map the
     * address line opens the search by text, [query] is typed, the suggestion [pick] chosen, and the
     * map's panel saves it; back on the company list.
     */
    fun chooseAddressOnMap(query: String, pick: String) {
        await("the address sheet, once the device knows where it is") { AppStart.gpsFix(); find("Адрес на карте") != null }
        tap("Адрес на карте")
        follow()
        await("the address under the map's pin") { !fieldText(R.id.address_field).isNullOrEmpty() }
        tap(R.id.address_layout_2)
        type(R.id.edit_text, query)
        val suggestions = top.findViewById<RecyclerView>(R.id.recycler_view_3)
        await("the suggestion \"$pick\"") { suggestions.childCount > 0 && find(pick, suggestions) != null }
        row(suggestions, pick).performClick()
        settle(500)
        await("the map showing \"$pick\"") { fieldText(R.id.address_field) == pick }
        tap(R.id.bottom_layout)
        await("the map to close") { top.isFinishing }
        back()
    }

    /**
     * The user signed in on an earlier run: the server confirmed [phone] by its SMS code, and the
     * app keeps the session (tokens and phone) in its preferences.
     */
    fun signedInEarlier(phone: String) {
        fun verify(command: String, code: String? = null): JsonObject {
            val request = JsonObject().apply {
                addProperty("phone", phone)
                addProperty("command", command)
                code?.let { addProperty("code", it) }
            }
            val connection = URL(server.baseUrl() + "v5/api/phone/verify").openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(("data=" + URLEncoder.encode(request.toString(), "UTF-8")).toByteArray()) }
            return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
        }
        verify(EdaStubServer.CMD_SEND_SMS)
        val session = verify(EdaStubServer.CMD_CONFIRM, server.lastCode(phone))
        AppPreferences(top).apply {
            authToken = session.get("auth_token").asString
            refreshToken = session.get("refresh_token").asString
            this.phone = phone
        }
    }

    private fun fieldText(id: Int): String? = top.findViewById<View>(id)?.let { firstEditText(it)?.text?.toString() }

    companion object {
        /** Runs [block] on a background thread (Room refuses the main thread, which is the test's). */
        fun <T : Any> offMain(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()
    }
}
