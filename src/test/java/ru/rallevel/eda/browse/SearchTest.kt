package ru.rallevel.eda.browse

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.rallevel.eda.AppStart
import ru.rallevel.eda.R
import ru.rallevel.eda.ui.search.SearchActivity

/** Search finds companies by name; no match shows the empty state, an empty query shows nothing. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SearchTest {

    private val names = setOf("Пельменная «Тайга»", "Суши Север", "Пицца Озёрная", "Кофейня «Льдинка»", "Гриль-бар «Угли»")

    @Test
    fun searchFindsCompaniesByName() {
        val server = AppStart.startServer()
        try {
            val main = Browse.start(server)

            // The search button in front of the kitchens
            AppStart.await("the kitchens") { Browse.findText(main.get().window.decorView, "Русская") != null }
            var row: View = Browse.findText(main.get().window.decorView, "Русская")!!
            while (row.findViewById<View>(R.id.icon_image) == null) row = row.parent as View
            row.findViewById<View>(R.id.icon_image).performClick()
            AppStart.settle(300)
            val search = Browse.follow(main.get(), main).get()
            assertTrue(search is SearchActivity)
            val nothingFound = search.getString(R.string.search_empty)
            fun found() = AppStart.visibleTexts(search).filter { it in names }

            Browse.type(search, "", "Суши")
            AppStart.await("the sushi bar") { found().isNotEmpty() }
            assertEquals(listOf("Суши Север"), found())
            assertTrue(nothingFound !in AppStart.visibleTexts(search))

            Browse.type(search, "Суши", "Бургер")
            AppStart.await("nothing found") { nothingFound in AppStart.visibleTexts(search) }
            assertEquals(listOf<String>(), found())

            Browse.type(search, "Бургер", "Пиц")
            AppStart.await("the pizzeria") { found().isNotEmpty() }
            assertEquals(listOf("Пицца Озёрная"), found())

            Browse.type(search, "Пиц", "")
            AppStart.await("an empty list") { found().isEmpty() }
            AppStart.settle(500)
            assertEquals(listOf<String>(), found())
            assertTrue(nothingFound !in AppStart.visibleTexts(search))
        } finally {
            server.stop()
        }
    }
}
