package ru.rallevel.eda.account

import android.webkit.WebView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import prefs.AppPreferences
import ru.rallevel.eda.AppStart
import ru.rallevel.eda.R
import ru.rallevel.eda.ui.webviewer.WebViewerActivity

/** The profile tab: the push switch outlives the app's restart, its link opens the web viewer, logout forgets the user. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProfileTest {
    private val server = AppStart.startServer()
    private val phone = "9001234567"

    @After
    fun tearDown() = server.stop()

    @Test
    fun pushSwitchPersistsLinksOpenTheWebViewerLogoutClearsTheUsersData() {
        var app = AccountScreens(server)
        app.signInBySms(phone)
        val prefs = AppPreferences(app.top)
        val fixture = OrderFixture(app.top, server.baseUrl())
        fixture.place()
        fixture.putInCart(1001)
        fixture.saveAddress("Ленина, 1")
        app.tab(2)
        AppStart.await("the order kept on the device") { fixture.count("my_orders") == 1 }

        // Push notifications: on by default; switched off, they stay off after the app is started again
        app.tab(3)
        fun pushSwitch() = app.top.findViewById<SwitchCompat>(R.id.profile_push_switch)
        assertTrue(pushSwitch().isChecked)
        app.tap("Push-уведомления")
        assertFalse(pushSwitch().isChecked)
        assertFalse(prefs.pushEnabled)
        app = app.restart()
        app.tab(3)
        assertFalse(pushSwitch().isChecked)

        // The user agreement opens in the web viewer
        app.tap("Пользовательское соглашение")
        val viewer = app.followStarted("the web viewer")
        assertTrue(viewer is WebViewerActivity)
        assertEquals("Пользовательское соглашение", viewer.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals(app.top.getString(R.string.offer_url), shadowOf(viewer.findViewById<WebView>(R.id.content_web_view)).lastLoadedUrl)
        app.up(viewer.findViewById(R.id.toolbar))
        AppStart.await("the web viewer closes") { app.popFinished() }

        // Logout: the session, the orders kept on the device, the cart and the saved addresses are gone
        assertTrue(app.texts().containsAll(listOf("+7 $phone", "Выйти")))
        assertEquals(1, fixture.count("cart"))
        assertEquals(listOf("Ленина, 1"), prefs.getAddresses().map { it.streetHouse })
        app.tap("Выйти")
        AppStart.await("the profile signed out") { app.texts().containsAll(listOf("Введите номер телефона", "Войти по номеру телефона")) }
        assertFalse(app.texts().contains("Выйти"))
        assertNull(prefs.authToken)
        assertNull(prefs.refreshToken)
        assertNull(prefs.phone)
        assertTrue(prefs.getAddresses().isEmpty())
        AppStart.await("the device's orders and cart emptied") { fixture.count("my_orders") == 0 && fixture.count("cart") == 0 }
        fixture.close()
    }
}
