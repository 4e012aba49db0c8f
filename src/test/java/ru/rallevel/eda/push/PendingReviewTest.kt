package ru.rallevel.eda.push

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.rallevel.eda.AppStart
import ru.rallevel.eda.push.PushTesting.push
import ru.rallevel.eda.push.PushTesting.route

/**
 * An order waiting for its review (an "order_review" push arrived while the app was not shown) opens the
 * review flow when the app next starts.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [RecordingJobScheduler::class])
class PendingReviewTest {

    @Test
    fun aPendingReviewOpensTheReviewFlowAtStart() {
        val server = AppStart.startServer()
        try {
            AppStart.pointAppAt(server.baseUrl())
            // The push arrives with no screen open: only the messaging service runs
            PushTesting.messagingService().get().onMessageReceived(push("title" to "Как вам заказ?", "body" to "Оцените",
                "type" to "order_review", "targetTypeCode" to "0", "orderId" to "77", "companyId" to "2", "groupId" to "50"))
            PushTesting.awaitNotification(50)
            AppStart.settle(300)  // the review is stored off the main thread

            // The user starts the app from the launcher, not from the notification
            val main = AppStart.launch().get()
            assertEquals("OrderReviewActivity ora_company_id=2 ora_flow_key=main_flow ora_order_id=77",
                route(PushTesting.nextStarted(main, "the review flow")))
        } finally {
            server.stop()
        }
    }
}
