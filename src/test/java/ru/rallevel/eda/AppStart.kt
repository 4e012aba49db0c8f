package ru.rallevel.eda

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.orders.view.DebugPrefs
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.rallevel.eda.ui.main.MainActivity
import stub.api.EdaStubServer
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths

/**
 * The app's start under Robolectric, as a user gets it: the API stand-in runs in-process, the app's
 * base-URL setting (DebugPrefs, SharedPreferences "debug_prefs") points at it, then EdaApp starts and
 * the launcher intent opens MainActivity. Used by the start command (StartApp) and the start test.
 *
 * The test class must use `@LazyApplication(LazyLoad.ON)`: EdaApp reads the setting in onCreate, so it
 * is written into the app's (not yet created) preferences files first.
 */
object AppStart {

    fun startServer(): EdaStubServer =
        EdaStubServer(Paths.get("stubs/data/eda-seed.json")).apply { start(0) }

    /**
     * Writes DebugPrefs' base URL before the Application exists: Robolectric keeps each test's app
     * data in its temp directory ("<package>-dataDir", and "userDataDir" for credential-protected
     * storage), so the preferences file is put in both.
     */
    fun pointAppAt(baseUrl: String) {
        val xml = """<?xml version='1.0' encoding='utf-8' standalone='yes' ?>
            |<map>
            |    <string name="${DebugPrefs.KEY_BASE_URL}">$baseUrl</string>
            |</map>
            |""".trimMargin()
        for (dir in listOf("ru.rallevel.eda-dataDir", "userDataDir")) {
            val prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists(dir)
                .resolve("shared_prefs").resolve("${DebugPrefs.PREFS_NAME}.xml")
            Files.createDirectories(prefs.parent)
            Files.write(prefs, xml.toByteArray())
        }
    }

    /** Starts the app from its launcher intent (creating EdaApp) and shows MainActivity. */
    fun launch(): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        check(app is EdaApp) { "the manifest's Application is not EdaApp: $app" }
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher intent in the manifest")
        check(intent.component?.className == MainActivity::class.java.name) { "the launcher is ${intent.component}" }
        return Robolectric.buildActivity(MainActivity::class.java, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup()
    }

    /** Runs the main looper (and lets the app's background work finish) until [done] or the timeout. */
    fun await(what: String, timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(50)
        }
    }

    /**
     * The device's GPS reports a fix (by default at ул. Берёзовая, 7). There are no Play services under Robolectric,
     * so the app asks the platform's location provider (shadowed), which answers only fixes a test simulates; the
     * first start's address sheet and the pickup list wait for one. Call it while waiting for the app.
     */
    fun gpsFix(lat: Double = 62.0365, lon: Double = 129.7282) {
        val locationManager = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lon; time = System.currentTimeMillis()
        })
    }

    /** Taps [control] as a user can: it must be shown with a size, and an image must show a picture. */
    fun press(control: View) {
        check(control.isShown && control.width > 0 && control.height > 0) { "$control is not shown with a size" }
        check(control !is ImageView || control.drawable != null) { "$control shows no picture" }
        control.performClick()
    }

    /** Closes the company list's address sheet as the user would (a tap beside it); false when it is not open. */
    fun closeAddressSheet(activity: Activity): Boolean {
        val sheet = activity.findViewById<View>(R.id.eda_address_picker_view_location_sheet) ?: return false
        val dim = sheet.findViewById<View>(R.id.filter_sheet_bg)
        if (!sheet.isShown || !dim.isShown) return false
        dim.performClick()
        settle(1_000)
        return true
    }

    /** Keeps running the main looper for [ms], so late answers and posted layout passes land. */
    fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** The texts the screen shows, top to bottom: every visible TextView's text. */
    fun visibleTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString().trim())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    /** Draws the window into a PNG (needs `@GraphicsMode(NATIVE)`). */
    fun savePng(activity: Activity, file: File): File {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
