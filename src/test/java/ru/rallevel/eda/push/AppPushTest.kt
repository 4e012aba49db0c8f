package ru.rallevel.eda.push

import android.app.Notification
import android.widget.CompoundButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.rallevel.eda.AppStart
import ru.rallevel.eda.R
import ru.rallevel.eda.push.PushTesting.notifications
import ru.rallevel.eda.push.PushTesting.push
import ru.rallevel.eda.push.PushTesting.route
import ru.rallevel.eda.ui.main.profile.ProfileFragment

/**
 * A push with the app's extras reaching the messaging service becomes a notification whose intent opens
 * MainActivity, which opens the company, category, dish, web page or order review the push names; with
 * notifications switched off in the profile no notification is shown.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [RecordingJobScheduler::class])
class AppPushTest {

    @Test
    fun pushesBecomeNotificationsThatOpenTheirTargets() {
        val server = AppStart.startServer()
        try {
            AppStart.pointAppAt(server.baseUrl())
            val main = AppStart.launch()
            AppStart.await("the catalogue") { AppStart.visibleTexts(main.get()).contains("Пельменная «Тайга»") }
            AppStart.closeAddressSheet(main.get())
            val service = PushTesting.messagingService().get()
            fun default(code: Int, target: String) = push("title" to "Тайга", "body" to "Новые <b>пельмени</b>", "type" to "default",
                "targetTypeCode" to "$code", "targetData" to target, "groupId" to "$code")
            val pushes = listOf(
                default(10, "1"),                       // company 1
                default(20, "12"),                      // category 12 (its company, 1, comes from the server)
                default(30, "1004"),                    // dish 1004 of company 1
                default(40, "https://eda.example/news/1"),
                push("title" to "Как вам заказ?", "body" to "Оцените", "type" to "order_review", "orderId" to "77", "companyId" to "1",
                    "targetTypeCode" to "0", "groupId" to "50")  // every push carries a target type (the presenter reads it first)
            )
            val texts = pushes.map { message ->
                service.onMessageReceived(message)
                val shown = PushTesting.awaitNotification(message.data.getValue("groupId").toInt()).extras
                "${shown.getString(Notification.EXTRA_TITLE)}: ${shown.getCharSequence(Notification.EXTRA_TEXT)}"
            }
            // All of them have arrived before the first is tapped: each notification opens its own push's target
            val routes = pushes.map { message ->
                main.newIntent(PushTesting.tapNotification(message.data.getValue("groupId").toInt()))  // MainActivity is singleTask: the open one gets the intent
                route(PushTesting.nextStarted(main.get(), "the push's screen"))
            }
            assertEquals(
                listOf(
                    "CompanyActivity company_id=1",
                    "CategoryActivity ca_category_id=12 ca_company_id=1",
                    "DishActivity da_company_id=1 da_dish_id=1004 da_flow_key=push_flow",
                    "WebViewerActivity wva_title= wva_url=https://eda.example/news/1",
                    "OrderReviewActivity ora_company_id=1 ora_flow_key=main_flow ora_order_id=77"
                ),
                routes
            )
            assertEquals("Тайга: Новые пельмени", texts[0])
            assertEquals("Как вам заказ?: Оцените", texts[4])

            // Notifications off in the profile: a push shows nothing
            main.get().openScreen("profile_screen")
            val profile = main.get().supportFragmentManager.findFragmentByTag("profile_screen") as ProfileFragment
            val pushSwitch = profile.requireView().findViewById<CompoundButton>(R.id.profile_push_switch)
            AppStart.settle(200)
            pushSwitch.performClick()
            assertFalse(pushSwitch.isChecked)
            service.onMessageReceived(default(10, "2"))
            AppStart.settle(200)
            assertEquals(0, notifications().size)
        } finally {
            server.stop()
        }
    }
}
