package ru.rallevel.eda.browse

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.rallevel.eda.AppStart

/** Job 1: the company list tab lists the city's companies and kitchens from the server; each filter and the sort change it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CompanyListTest {

    @Test
    fun deliveryPickupKitchenWorkNowAndSortChangeTheList() {
        val server = AppStart.startServer()
        try {
            val activity = Browse.start(server)
            // The kitchens come from the server
            val texts = AppStart.visibleTexts(activity)
            assertTrue(texts.toString(), texts.containsAll(listOf("Все", "Русская", "Японская", "Пицца")))
            // Delivery, open now: the 24-hour company is always there, the pickup-only one never
            val openNow = Browse.names(activity)
            assertTrue(openNow.toString(), "Пельменная «Тайга»" in openNow && "Кофейня «Льдинка»" !in openNow)

            // Work now -> all: every company that delivers, the open ones being those listed before
            Browse.tap(activity, "Работают сейчас")
            Browse.choose("Все")
            AppStart.await("all delivering companies") { Browse.companies(activity).size == 4 }
            assertEquals(openNow, Browse.companies(activity).filter(Browse::openNow).map { it.name })
            assertEquals(listOf("Пельменная «Тайга»", "Пицца Озёрная", "Суши Север", "Гриль-бар «Угли»"), Browse.names(activity))

            // Sort by name (the VIP company stays first)
            Browse.tap(activity, "Популярные")
            Browse.choose("По алфавиту")
            AppStart.await("the list by name") { Browse.names(activity)[1] == "Гриль-бар «Угли»" }
            assertEquals(listOf("Пельменная «Тайга»", "Гриль-бар «Угли»", "Пицца Озёрная", "Суши Север"), Browse.names(activity))

            // One kitchen
            Browse.tap(activity, "Русская")
            AppStart.await("the Russian kitchen's companies") { Browse.companies(activity).size == 2 }
            assertEquals(listOf("Пельменная «Тайга»", "Гриль-бар «Угли»"), Browse.names(activity))

            // Pickup: the companies with pickup points, the pickup-only coffee house included
            Browse.tap(activity, "Все")
            AppStart.await("every kitchen again") { Browse.companies(activity).size == 4 }
            Browse.tap(activity, "Самовывоз")
            AppStart.await("the pickup companies open now") { "Суши Север" !in Browse.names(activity) }
            val pickupOpenNow = Browse.companies(activity)
            Browse.tap(activity, "Работают сейчас")
            Browse.choose("Все")
            AppStart.await("all pickup companies") { Browse.companies(activity).size == 3 }
            assertEquals(setOf("Пельменная «Тайга»", "Пицца Озёрная", "Кофейня «Льдинка»"), Browse.names(activity).toSet())
            assertEquals(Browse.companies(activity).filter(Browse::openNow).toSet(), pickupOpenNow.toSet())
        } finally {
            server.stop()
        }
    }
}
