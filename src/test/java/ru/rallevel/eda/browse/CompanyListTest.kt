package ru.rallevel.eda.browse

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import ru.rallevel.eda.AppStart
import ru.rallevel.eda.R
import ru.rallevel.eda.account.AccountScreens
import ru.rallevel.eda.account.OrderFixture
import stub.api.EdaStubServer
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths

/**
 * The company list tab lists the city's companies and kitchens from the server; each filter and the sort change it; each
 * card shows the company's hours today.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CompanyListTest {

    /**
     * The seed with work times set around the city's clock (UTC+9) when the test starts, the same every day, so that
     * at any hour the work-now filter has something to drop: Суши Север (delivery only) and the pickup-only coffee
     * house are closed (they open 2 hours from now), Пицца Озёрная and Гриль-бар «Угли» are open (from 2 hours ago to
     * 2 hours from now), Пельменная «Тайга» is open round the clock as seeded. No opening or closing falls within the
     * next hour.
     */
    private fun seedOpenAroundNow(): Path {
        val seed = JsonParser.parseString(String(Files.readAllBytes(Paths.get("stubs/data/eda-seed.json")))).asJsonObject
        val hour = ZonedDateTime.now(ZoneId.of("UTC+9")).hour
        fun everyDay(fromHour: Int, toHour: Int) = JsonArray().apply {
            for (day in 0..6) add(JsonObject().apply {
                addProperty("dayOfWeek", day); addProperty("start", (fromHour + 24) % 24 * 100); addProperty("end", (toHour + 24) % 24 * 100)
            })
        }
        for (company in seed.getAsJsonArray("companies").map { it.asJsonObject }) when (company["name"].asString) {
            "Суши Север", "Кофейня «Льдинка»" -> company.add("workingHours", everyDay(hour + 2, hour + 4))
            "Пицца Озёрная", "Гриль-бар «Угли»" -> company.add("workingHours", everyDay(hour - 2, hour + 2))
        }
        return Files.createTempFile("eda-seed", ".json").also { Files.write(it, seed.toString().toByteArray()) }
    }

    /**
     * The seed where Суши Север and Гриль-бар «Угли» list no working hours at all, and Пельменная «Тайга» (open round
     * the clock) and «Угли» have background images, which a signed-in user sees on their own cards.
     */
    private fun seedWithCards(): Path {
        val seed = JsonParser.parseString(String(Files.readAllBytes(Paths.get("stubs/data/eda-seed.json")))).asJsonObject
        for (company in seed.getAsJsonArray("companies").map { it.asJsonObject }) {
            if (company["name"].asString in setOf("Суши Север", "Гриль-бар «Угли»")) company.add("workingHours", JsonArray())
            if (company["name"].asString in setOf("Пельменная «Тайга»", "Гриль-бар «Угли»")) company.addProperty("backgroundUrl", "cover.png")
        }
        return Files.createTempFile("eda-seed", ".json").also { Files.write(it, seed.toString().toByteArray()) }
    }

    /** The first non-empty text shown under [view]. */
    private fun shownText(view: View): String? = when {
        view is TextView -> view.text.toString().takeIf { it.isNotBlank() && view.isShown }
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { shownText(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    @Test
    fun deliveryPickupKitchenWorkNowAndSortChangeTheList() {
        val server = EdaStubServer(seedOpenAroundNow()).apply { start(0) }
        try {
            val activity = Browse.start(server).get()
            // The kitchens come from the server
            val texts = AppStart.visibleTexts(activity)
            assertTrue(texts.toString(), texts.containsAll(listOf("Все", "Русская", "Японская", "Пицца")))
            // Delivery, open now: the pickup-only company never, the closed sushi bar not now
            val openNow = Browse.names(activity)
            assertEquals(listOf("Пельменная «Тайга»", "Пицца Озёрная", "Гриль-бар «Угли»"), openNow)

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

            // Pickup: the app asks the device where it is (for the distance to the pickup points) before it lists the
            // companies with pickup points open now (the search goes back to work-now)
            Browse.tap(activity, "Все")
            AppStart.await("every kitchen again") { Browse.companies(activity).size == 4 }
            Browse.tap(activity, "Самовывоз")
            AppStart.await("the pickup companies open now") {
                AppStart.gpsFix(); Browse.names(activity).toSet() == setOf("Пельменная «Тайга»", "Пицца Озёрная")
            }
            val pickupOpenNow = Browse.companies(activity)
            // The work-time filter (the row's first spinner; with the location known its pickup entries show) -> all
            val filter = activity.findViewById<ViewGroup>(R.id.first_spinner)
            assertEquals("the filter's label agrees with the list", "Работают сейчас", shownText(filter))
            Browse.tap(filter, shownText(filter) ?: error("the work-time filter shows nothing"))
            Browse.choose("Все")
            AppStart.await("all pickup companies") { Browse.companies(activity).size == 3 }
            assertEquals(setOf("Пельменная «Тайга»", "Пицца Озёрная", "Кофейня «Льдинка»"), Browse.names(activity).toSet())
            assertEquals(Browse.companies(activity).filter(Browse::openNow).toSet(), pickupOpenNow.toSet())
        } finally {
            server.stop()
        }
    }

    @Test
    fun cardsShowTodaysHoursAlsoForCompaniesWithoutAny() {
        val server = EdaStubServer(seedWithCards()).apply { start(0) }
        try {
            val app = AccountScreens(server)
            app.signInBySms("9001234567")
            app.tab(0)
            val activity = app.top
            // Open now: a company with no working hours is closed today
            AppStart.await("the companies open now") { Browse.companies(activity).isNotEmpty() }
            assertTrue(Browse.names(activity).none { it == "Суши Север" || it == "Гриль-бар «Угли»" })
            Browse.tap(activity, "Работают сейчас")
            Browse.choose("Все")
            AppStart.await("all delivering companies") { Browse.companies(activity).size == 4 }
            // Today's hours: round the clock on Тайга's background card; none on the others' cards
            assertTrue(Browse.findText(Browse.card(activity, "Пельменная «Тайга»"), "Круглосуточно") != null)
            assertTrue(Browse.findText(Browse.card(activity, "Гриль-бар «Угли»"), "Закрыто") != null)
            assertTrue(Browse.findText(Browse.card(activity, "Суши Север"), "Сегодня выходной") != null)
            // Its dish in the cart: the cart says that delivery does not work now
            OrderFixture(activity, server.baseUrl()).apply { putInCart(2001, companyId = 2); close() }
            app.tab(1)
            AppStart.await("the closed company's cart") { app.texts().any { it.startsWith("Доставка сейчас не работает") } }
        } finally {
            server.stop()
        }
    }
}
