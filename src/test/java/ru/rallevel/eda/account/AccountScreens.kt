package ru.rallevel.eda.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import kotlin.concurrent.thread
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit
import androidx.appcompat.app.AppCompatActivity
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.rallevel.eda.AppStart
import ru.rallevel.eda.R
import ru.rallevel.eda.ui.main.MainActivity
import stub.api.EdaStubServer

/**
 * What the account tests do as a user: start the app against the stand-in, switch tabs, follow the screens
 * the app opens (the started activity's intent is built and shown, the previous one paused), tap texts.
 */
class AccountScreens(val server: EdaStubServer, private val firstStart: Boolean = true) {
    val main: ActivityController<MainActivity>
    private val stack = ArrayDeque<ActivityController<out Activity>>()
    private val requests = HashMap<ActivityController<out Activity>, ShadowActivity.IntentForResult>()

    init {
        if (firstStart) AppStart.pointAppAt(server.baseUrl())
        main = AppStart.launch()
        stack.addLast(main)
        // The first start's address sheet comes once the device knows where it is
        AppStart.await("the address sheet or the list") {
            AppStart.gpsFix(); AppStart.closeAddressSheet(main.get()) || (!firstStart && AppStart.visibleTexts(main.get()).isNotEmpty())
        }
    }

    val top: Activity get() = stack.last().get()

    /** The user closes the app (every screen finishes) and starts it again from the launcher. */
    fun restart(): AccountScreens {
        while (stack.isNotEmpty()) stack.removeLast().also { it.get().finish() }.pause().stop().destroy()
        AppStart.settle(300)
        return AccountScreens(server, firstStart = false)
    }

    fun tab(position: Int) {
        main.get().findViewById<AHBottomNavigation>(R.id.bottom_navigation).setCurrentItem(position)
        AppStart.settle(300)
    }

    /**
     * The activity the current one started: built from its intent and shown, the current one stopped. An intent that
     * clears the top to an activity of the stack brings that one back with the intent, the ones above it closed.
     */
    fun followStarted(what: String): Activity {
        val current = top
        var started: ShadowActivity.IntentForResult? = null
        AppStart.await(what) { started = shadowOf(current).nextStartedActivityForResult; started != null }
        stack.last().pause().stop()
        val intent = started!!.intent
        val running = stack.indexOfFirst { it.get().javaClass.name == intent.component!!.className }
        if (running >= 0 && intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
            while (stack.size > running + 1) stack.removeLast().also { requests.remove(it) }.destroy()
            stack.last().newIntent(intent).restart().start().resume()
            AppStart.settle(300)
            return top
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        val next = Robolectric.buildActivity(cls, intent).setup()
        requests[next] = started!!
        stack.addLast(next)
        AppStart.settle(300)
        return next.get()
    }

    /**
     * Closes the top activity if it finished itself: its result goes to the one below when that one asked for it,
     * and that one comes back; true when the top one had finished.
     */
    fun popFinished(): Boolean {
        if (!top.isFinishing) return false
        val finished = stack.removeLast()
        val request = requests.remove(finished)
        val result = shadowOf(finished.get())
        finished.pause().stop().destroy()
        stack.last().restart().start()
        if (request != null && request.requestCode >= 0) {
            shadowOf(top).receiveResult(request.intent, result.resultCode, result.resultIntent)
        }
        stack.last().resume()
        AppStart.settle(300)
        return true
    }

    /** The user leaves the app and comes back to the top screen. */
    fun pauseAndResume() {
        stack.last().pause().stop()
        AppStart.settle(300)
        stack.last().restart().start().resume()
        AppStart.settle(300)
    }

    fun texts(): List<String> = AppStart.visibleTexts(top)

    fun awaitText(text: String, timeoutMs: Long = 10_000) =
        AppStart.await("\"$text\" on ${top.javaClass.simpleName}; shown: ${texts()}", timeoutMs) { texts().any { it.contains(text) } }

    /** Taps the visible view showing the text. */
    fun tap(text: String) {
        val view = find(top.window.decorView) { it is TextView && it.isShown && it.text.toString().trim() == text }
            ?: error("no \"$text\" on ${top.javaClass.simpleName}; shown: ${texts()}")
        // The tap lands on the text or on the nearest clickable view around it
        var target: View? = view
        while (target != null && !target.hasOnClickListeners() && !target.isClickable) target = target.parent as? View
        checkNotNull(target) { "\"$text\" has no click listener" }.performClick()
        AppStart.settle(300)
    }

    /** The texts of the dialog shown last (the app's messages are dialogs), or none. */
    fun dialogTexts(): List<String> {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return emptyList()
        val texts = mutableListOf<String>()
        find(dialog.window!!.decorView) { if (it is TextView && it.isShown && it.text.isNotBlank()) texts.add(it.text.toString()); false }
        return texts
    }

    /** Types into the visible edit fields, in screen order, one text per field. */
    fun type(vararg texts: String) {
        val fields = mutableListOf<EditText>()
        find(top.window.decorView) { if (it is EditText && it.isShown) fields.add(it); false }
        texts.forEachIndexed { i, text -> fields[i].setText(text) }
        AppStart.settle(300)
    }

    /**
     * Signs in from the profile tab by an SMS code, as a user does when the call is not an option: the phone, then
     * (once the call screen's countdown is over, on a test clock for the screens' timers) "request a code by SMS",
     * then the code.
     */
    fun signInBySms(phone: String) {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            signInBySms(phone, clock)
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }

    private fun signInBySms(phone: String, clock: TestScheduler) {
        tab(3)
        tap("Войти по номеру телефона")
        followStarted("the phone confirmation")
        type(phone)
        tap("Далее")
        awaitText("Запросить код по СМС через")
        // off the main thread, as computation work runs (a Room query queued on the clock must not run on the main thread)
        thread { clock.advanceTimeBy(60, TimeUnit.SECONDS) }.join()
        AppStart.settle(300)
        tap("Запросить код по СМС")
        awaitText("Введите код из СМС")
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        type(*server.lastCode(phone)!!.map { it.toString() }.toTypedArray())
        AppStart.await("the confirmation closes") { popFinished() }
    }

    /** Taps the toolbar's up (back) button. */
    fun up(toolbar: androidx.appcompat.widget.Toolbar) {
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        AppStart.settle(300)
    }

    companion object {
        fun find(view: View, match: (View) -> Boolean): View? {
            if (match(view)) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
            return null
        }
    }
}
