package ru.rallevel.eda.chat

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.rallevel.eda.AppStart
import ru.rallevel.eda.push.RecordingJobScheduler

/** A text typed in the chat is sent, confirmed by the server and answered by the agent; an empty one is not sent. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [RecordingJobScheduler::class])
class ChatMessageTest {

    @Test
    fun aMessageIsSentConfirmedAndAnswered() {
        ChatTesting().use { t ->
            val screen = t.openChat(t.launch())
            val clientId = t.clientId()
            AppStart.await("the connection") { "Online" in AppStart.visibleTexts(screen) }

            t.send(screen, "   ")
            t.send(screen, "Как оплатить заказ картой?")
            AppStart.await("the agent's answer") { AppStart.visibleTexts(screen).any { it.startsWith("Оплатить заказ можно картой онлайн") } }

            assertEquals(listOf("Как оплатить заказ картой?"), t.chat.received(clientId).map { it.text })
            // Confirmed: the message the chat shows carries the server's id for it
            val sent = t.chat.received(clientId).single()
            AppStart.await("the confirmation") { t.clientMessages(screen).map { it.id } == listOf(sent.id.toString()) }
            val texts = AppStart.visibleTexts(screen)
            assertTrue(texts.indexOf("Как оплатить заказ картой?") < texts.indexOfLast { it.startsWith("Оплатить заказ") })
        }
    }
}
