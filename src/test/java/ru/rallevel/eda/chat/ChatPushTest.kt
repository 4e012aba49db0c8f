package ru.rallevel.eda.chat

import android.app.Notification
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.rallevel.eda.AppStart
import ru.rallevel.eda.push.PushTesting
import ru.rallevel.eda.push.RecordingJobScheduler

/**
 * A new push token reaches the chat SDK through the app's messaging service and is registered with the
 * chat's server when the chat connects; an agent's message to the client who has left comes as a push flagged for
 * the SDK, which the messaging service hands to the SDK's handler, which shows it as a chat notification.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [RecordingJobScheduler::class])
class ChatPushTest {

    @Test
    fun chatPushesShowAChatNotificationAndTheTokenIsRegistered() {
        ChatTesting().use { t ->
            val main = t.launch()
            val messaging = PushTesting.messagingService().get()
            messaging.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-chat-7"))
            t.openChat(main)
            val clientId = t.clientId()
            AppStart.await("the token's registration") { "fcm-chat-7" in t.chat.pushTokens(clientId) }

            t.dropConnection()
            t.chat.sendAgentMessage(clientId, "Ваш заказ уже в пути")
            val data = t.chat.pushes(clientId).single()
            messaging.onMessageReceived(RemoteMessage.Builder("123456@fcm.googleapis.com").setData(data).build())
            AppStart.await("the chat notification") { PushTesting.notifications().isNotEmpty() }
            val shown = PushTesting.notifications().single().extras
            assertEquals("Анна: Ваш заказ уже в пути",
                "${shown.getString(Notification.EXTRA_TITLE)}: ${shown.getCharSequence(Notification.EXTRA_TEXT)}")
        }
    }
}
