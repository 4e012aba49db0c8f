package ru.rallevel.eda.account

import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.rallevel.eda.AppStart
import ru.rallevel.eda.R
import ru.rallevel.eda.account.OrderScreens.get
import ru.rallevel.eda.account.OrderScreens.openInfo
import ru.rallevel.eda.account.OrderScreens.order
import ru.rallevel.eda.ui.main.my_orders.info.MyOrderInfoActivity
import ru.rallevel.eda.ui.order_review.OrderReviewActivity

/**
 * Order review from the order info: a rating, a reason and a comment are sent (the server keeps them as the company's
 * review), the thank-you screen follows, and the order offers no review any more.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OrderReviewTest {
    private val server = AppStart.startServer()

    @After
    fun tearDown() = server.stop()

    @Test
    fun ratingTagsAndCommentAreSentThenThanksAndNoMoreReview() {
        val app = AccountScreens(server)
        app.signInBySms("9001234567")
        val fixture = OrderFixture(app.top, server.baseUrl())
        val orderId = fixture.place(1)
        fixture.close()

        app.openInfo("690 ₽")
        app.tap("Оставить отзыв")
        assertTrue(app.followStarted("the review") is OrderReviewActivity)
        assertEquals(listOf("Пельменная «Тайга»", "Оцените заказ от Пельменная «Тайга»"), app.texts().take(2))  // the toolbar on top
        // Two stars: the reasons of a bad rating, one of which must be picked
        AppStart.press(app.top.findViewById(R.id.image2))
        AppStart.settle(300)
        assertTrue(app.texts().containsAll(listOf("Плохо", "Что пошло не так?", "Долгая доставка", "Холодная еда", "Ошибка в заказе")))
        app.tap("Холодная еда")
        app.type("Пельмени остыли")
        app.tap("Отправить")
        app.awaitText("Спасибо за отзыв!")

        // The server keeps it as the company's review
        val review = JsonParser.parseString(server.get("v4/api/reviews/1?offset=0&limit=20")).asJsonObject
            .getAsJsonArray("reviews").map { it.asJsonObject }.first { it.get("text").asString == "Пельмени остыли" }
        assertEquals(2, review.get("rate").asInt)
        assertEquals(listOf("Холодная еда"), review.getAsJsonArray("tags").map { it.asString })
        assertFalse(server.order(orderId).get("canReview").asBoolean)

        // Back to the order, and later from my orders again: no review is offered any more
        app.tap("Спасибо за отзыв!")
        AppStart.await("the review closes") { app.popFinished() }
        assertTrue(app.top is MyOrderInfoActivity)
        assertTrue(app.texts().contains("Ваш отзыв"))
        assertFalse(app.texts().contains("Оставить отзыв"))
        app.top.finish()
        app.popFinished()
        app.openInfo("690 ₽")
        assertTrue(app.texts().contains("Итого"))
        assertFalse(app.texts().contains("Оставить отзыв"))
    }
}
