package ru.rallevel.eda.push

import android.content.Intent
import chat.SupportChat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.rallevel.eda.AppStart
import ru.rallevel.eda.model.data.service.FirebaseTokenService

/** A new FCM token reaches the app's messaging service; FirebaseTokenService subscribes it on the server and the chat SDK keeps it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [RecordingJobScheduler::class])
class PushTokenTest {

    @Test
    fun newTokenIsSubscribedOnTheServerAndGivenToTheChat() {
        val server = AppStart.startServer()
        try {
            AppStart.pointAppAt(server.baseUrl())
            PushTesting.newProcess()
            AppStart.launch()
            val service = PushTesting.messagingService().get()
            // Firebase hands a new token to the service as its NEW_TOKEN intent
            service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-42"))

            assertEquals(listOf(FirebaseTokenService::class.java.name), PushTesting.runEnqueuedWork())
            assertEquals(listOf("fcm-token-42"), server.pushTokens())
            assertEquals("fcm-token-42", SupportChat.component().storage().pushToken)
        } finally {
            server.stop()
        }
    }
}
