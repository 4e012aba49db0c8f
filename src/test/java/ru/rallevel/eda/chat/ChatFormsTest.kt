package ru.rallevel.eda.chat

import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.rallevel.eda.AppStart
import ru.rallevel.eda.R
import ru.rallevel.eda.push.PushTesting
import ru.rallevel.eda.push.RecordingJobScheduler
import ru.rallevel.eda.ui.phone_confirm.PhoneConfirmActivity

/**
 * The chat's contact form and rating form are filled in and sent. A signed-in user who started changing the
 * phone and went back has no contact info in the chat (the change clears the chat's session), so after the first
 * message the chat asks for contacts; then the server asks for a rating.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [RecordingJobScheduler::class])
class ChatFormsTest {

    @Test
    fun contactAndRatingFormsAreFilledAndSent() {
        ChatTesting().use { t ->
            PushTesting.writePrefs("auth_data", mapOf("auth_token" to "token-1", "auth_phone" to "9001234567"))  // signed in
            val main = t.launch()
            main.openScreen("profile_screen")
            AppStart.settle(200)
            main.findViewById<View>(R.id.profile_phone_button).performClick()  // change the phone ...
            val change = Robolectric.buildActivity(PhoneConfirmActivity::class.java, PushTesting.nextStarted(main, "the phone change")).setup()
            change.get().onBackPressed()                                        // ... and go back
            AppStart.settle(200)
            val screen = t.openChat(main)
            val clientId = t.clientId()

            t.send(screen, "Где мой заказ?")
            AppStart.await("the contact form") { t.chatItemView<View>(screen, R.id.nameInput) != null }
            t.chatItemView<EditText>(screen, R.id.nameInput)!!.setText("Пётр")
            t.chatItemView<EditText>(screen, R.id.emailInput)!!.setText("petr@example.org")
            AppStart.settle(100)
            t.chatItemView<View>(screen, R.id.submitButton)!!.performClick()
            AppStart.await("the contacts on the server") { t.chat.contactInfo(clientId)?.get("name")?.asString == "Пётр" }
            assertEquals("petr@example.org", t.chat.contactInfo(clientId)!!["email"].asString)

            t.chat.requestRating(clientId)
            AppStart.await("the rating form") { t.chatItemView<View>(screen, R.id.ratingBar) != null }
            t.chatItemView<View>(screen, R.id.starFive)!!.performClick()
            val comment = t.chatItemView<EditText>(screen, R.id.messageInput)!!
            comment.requestFocus()
            comment.setText("Быстро ответили")
            t.chatItemView<View>(screen, R.id.submitButton)!!.performClick()
            AppStart.await("the rating on the server") { t.chat.ratings(clientId).isNotEmpty() }
            val rating = t.chat.ratings(clientId).single()
            assertEquals(listOf("5", "Быстро ответили"), listOf(rating.rate, rating.comment))
            AppStart.await("the agent's thanks") { AppStart.visibleTexts(screen).contains("Спасибо за оценку 5!") }
        }
    }
}
