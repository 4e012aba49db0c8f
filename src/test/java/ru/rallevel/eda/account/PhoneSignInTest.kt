package ru.rallevel.eda.account

import android.os.Looper
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import prefs.AppPreferences
import ru.rallevel.eda.AppStart
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Phone sign-in from the profile tab, against the API stand-in: by SMS code (a wrong code is refused) and by call.
 * The screens' timers (the call screen's countdown and status polling) run on the test's clock.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PhoneSignInTest {
    private val server = AppStart.startServer()
    private val clock = TestScheduler()
    private val phone = "9001234567"

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        server.stop()
    }

    private fun openPhoneConfirmation(): AccountScreens {
        val app = AccountScreens(server)
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        app.tab(3)
        assertFalse(app.texts().contains("Выйти"))
        app.tap("Войти по номеру телефона")
        app.followStarted("the phone confirmation")
        app.type(phone)
        assertTrue(app.texts().contains("+7 (900) 123-45-67"))
        app.tap("Далее")
        // The stand-in offers a call: the screen shows the number to call
        app.awaitText("Запросить код по СМС через 01:00")
        assertTrue(app.texts().contains("+7 411 240-00-11") || app.texts().contains("+7 411 240-00-10"))
        return app
    }

    private fun assertSignedIn(app: AccountScreens) {
        val prefs = AppPreferences(app.top)
        assertEquals(phone, prefs.phone)
        assertTrue(prefs.authToken!!.isNotEmpty())
        assertTrue(prefs.refreshToken!!.isNotEmpty())
        app.tab(3)
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("+7 $phone", "Сменить номер", "Выйти")))
    }

    @Test
    fun signInBySmsCodeRefusesAWrongCode() {
        val app = openPhoneConfirmation()
        // off the main thread, as computation work runs (a Room query queued on the clock must not run on the main thread)
        thread { clock.advanceTimeBy(60, TimeUnit.SECONDS) }.join()
        AppStart.settle(300)
        app.tap("Запросить код по СМС")
        app.awaitText("Введите код из СМС")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))  // the screen shows the keyboard after 200 ms
        val code = server.lastCode(phone)!!
        val wrong = code.map { if (it == '9') '0' else it + 1 }.joinToString("")
        app.type(*wrong.map { it.toString() }.toTypedArray())
        AppStart.await("the refusal") { app.dialogTexts() == listOf("Ошибка", "Неверный код") }
        assertEquals(null, AppPreferences(app.top).authToken)
        app.type("", "", "", "", "")
        app.type(*code.map { it.toString() }.toTypedArray())
        AppStart.await("the confirmation closes") { app.popFinished() }
        assertSignedIn(app)
    }

    @Test
    fun signInByCall() {
        val app = openPhoneConfirmation()
        // The user calls the number (the app is in the background meanwhile), the call arrives, the user comes back
        assertTrue(server.receiveCall(phone))
        app.pauseAndResume()
        AppStart.await("the confirmation closes") { app.popFinished() }
        assertSignedIn(app)
    }
}
