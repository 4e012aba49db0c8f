package ru.rallevel.eda.browse

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import ru.rallevel.eda.AppStart
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.ui.main.MainActivity
import stub.api.EdaStubServer
import java.time.Duration

/** The browse jobs' steps as a user takes them, on top of AppStart (the app's start against the API stand-in). */
object Browse {

    /** Starts the app against [server] and waits for the company list; the first start's address sheet, if shown, is closed. */
    fun start(server: EdaStubServer): ActivityController<MainActivity> {
        AppStart.pointAppAt(server.baseUrl())
        val main = AppStart.launch()
        AppStart.await("the company list") { companies(main.get()).isNotEmpty() }
        AppStart.settle(500)
        AppStart.closeAddressSheet(main.get())
        return main
    }

    /** The companies the company list tab holds, in order. */
    fun companies(activity: Activity): List<Company> {
        val list = activity.findViewById<RecyclerView>(R.id.recycler) ?: return emptyList()
        val items = (list.adapter as? ListDelegationAdapter<*>)?.items as? List<*> ?: return emptyList()
        return items.filterIsInstance<Company>()
    }

    fun names(activity: Activity) = companies(activity).map { it.name }

    /** Whether the company is open now, by the city's clock (UTC+9), as the work-now filter decides. */
    fun openNow(company: Company): Boolean {
        val now = ZonedDateTime.now(ZoneId.of("UTC+9"))
        return company.isWork(now.dayOfWeek.value - 1, now.hour * 100 + now.minute)
    }

    /**
     * Runs the main looper with its clock moved on by 350 ms: what the app posts for later (the map closes 2 s after
     * a save) comes due on the tests' paused looper only when its clock moves.
     */
    fun passTime() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350))

    /** The shown TextView whose text is [text] (the first one, top to bottom, under [root]). */
    fun findText(root: View, text: String): TextView? {
        if (!root.isShown) return null
        if (root is TextView && root.text.toString().trim() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the shown text [text]: the click goes to the view itself or the nearest parent that listens for clicks. */
    fun tap(root: View, text: String) {
        var view: View = findText(root, text) ?: error("\"$text\" is not on screen")
        while (!view.hasOnClickListeners() && !view.isClickable) view = view.parent as? View ?: error("nothing handles a tap on \"$text\"")
        view.performClick()
        AppStart.settle(300)
    }

    fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    /** The activity [from] started last, created and shown; [from]'s own controller goes to the background. */
    fun follow(from: Activity, fromController: ActivityController<*>? = null): ActivityController<Activity> {
        val intent = shadowOf(from).nextStartedActivity ?: error("nothing was started from $from")
        fromController?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        AppStart.settle(500)
        return controller
    }

    /** The company's card in the company list tab, scrolled to. */
    fun card(activity: Activity, name: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        val items = (list.adapter as ListDelegationAdapter<*>).items as List<*>
        val position = items.indexOfFirst { it is Company && it.name == name }
        check(position >= 0) { "$name is not in the list" }
        list.scrollToPosition(position)
        AppStart.settle(300)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the company's card in the company list tab (scrolled to it) and shows the company screen it opens. */
    fun openCompany(activity: Activity, controller: ActivityController<*>, name: String): ActivityController<Activity> {
        card(activity, name).performClick()
        AppStart.settle(300)
        return follow(activity, controller)
    }

    /** Scrolls the company list tab back to its top (the address line). */
    fun scrollToTop(activity: Activity) {
        activity.findViewById<RecyclerView>(R.id.recycler).scrollToPosition(0)
        AppStart.settle(300)
    }

    /** The system back key on [controller]'s activity; once it finishes, [under] comes back. */
    fun pressBack(controller: ActivityController<*>, under: ActivityController<*>) {
        (controller.get() as Activity).onBackPressed()
        back(controller, under)
    }

    /** Once the activity of [controller] finishes (waited for), the one under it ([under]) comes back to the front. */
    fun back(controller: ActivityController<*>, under: ActivityController<*>) {
        AppStart.await("${controller.get()} to finish") { passTime(); (controller.get() as Activity).isFinishing }
        controller.pause().stop().destroy()
        under.restart().start().resume()
        AppStart.settle(500)
    }

    /** The texts of the text fields shown (EditTexts), top to bottom. */
    fun fieldTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is EditText) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    /** Types [text] into the shown text field that holds [current] (replacing it), as the keyboard would. */
    fun type(activity: Activity, current: String, text: String) {
        fun find(view: View): EditText? {
            if (!view.isShown) return null
            if (view is EditText && view.text.toString() == current) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        val field = find(activity.window.decorView) ?: error("no field holds \"$current\"")
        field.requestFocus()
        field.setText(text)
        AppStart.settle(300)
    }

    /** Picks [choice] in the list dialog that is showing (the app's spinners and choice dialogs). */
    fun choose(choice: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        val index = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == choice }
        list.performItemClick(list.adapter.getView(index, null, list), index, list.adapter.getItemId(index))
        AppStart.settle(300)
    }
}
