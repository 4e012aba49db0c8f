package ru.rallevel.eda.account

import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import ru.rallevel.eda.AppStart

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MyOrdersTest {
    private val server = AppStart.startServer()
    private val clock = TestScheduler()
    private val phone = "9001234567"

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        server.stop()
    }

    @Test
    fun explore() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(System.out) }
        val app = AccountScreens(server)
        app.signInBySms(phone)
        val fixture = OrderFixture(app.top, server.baseUrl())
        val ids = (1..3).map { fixture.place(it) } + fixture.place(2, online = true)
        println("IDS $ids")
        app.tab(2)
        AppStart.settle(2000)
        println("ORDERS: " + app.texts())
        AppStart.savePng(app.top, java.io.File("target/acc/orders.png"))
        app.tap(app.texts().first { it.startsWith("Заказ от") })
        app.followStarted("order info")
        AppStart.settle(2000)
        println("INFO: " + app.texts())
        AppStart.savePng(app.top, java.io.File("target/acc/info.png"))
        println("DIALOG: " + app.dialogTexts())
        val sheet = (app.top as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("PaymentConfirmBottomSheet") as androidx.fragment.app.DialogFragment?
        println("SHEET: " + sheet?.dialog?.let { d -> val l = mutableListOf<String>(); AccountScreens.find(d.window!!.decorView) { if (it is android.widget.TextView && it.isShown) l.add(it.text.toString()); false }; l })
        sheet?.dialog?.let { d -> val v = d.window!!.decorView; val b = android.graphics.Bitmap.createBitmap(v.width.coerceAtLeast(1), v.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888); v.draw(android.graphics.Canvas(b)); java.io.File("target/acc/sheet.png").outputStream().use { b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) } }
    }
}
