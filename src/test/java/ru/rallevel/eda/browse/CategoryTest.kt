package ru.rallevel.eda.browse

import android.view.View
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.rallevel.eda.AppStart
import ru.rallevel.eda.R
import ru.rallevel.eda.ui.category.CategoryActivity

/** A category shows its dishes; the sort changes their order; adding a dish updates the mini cart bar. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CategoryTest {

    private val snacks = setOf("Картофель по-деревенски", "Соус сырный")

    @Test
    fun categoryShowsSortsAndAddsDishes() {
        val server = AppStart.startServer()
        try {
            val main = Browse.start(server)
            Browse.tap(main.get(), "Работают сейчас")
            Browse.choose("Все")
            val company = Browse.openCompany(main.get(), main, "Пицца Озёрная")
            AppStart.await("the categories") { "Закуски и соусы" in AppStart.visibleTexts(company.get()) }
            Browse.tap(company.get(), "Закуски и соусы")
            val category = Browse.follow(company.get(), company)
            val screen = category.get()
            assertTrue(screen is CategoryActivity)
            fun dishes() = AppStart.visibleTexts(screen).filter { it in snacks }

            // By name first, then by popularity
            AppStart.await("the dishes") { dishes().size == 2 }
            assertEquals(listOf("Картофель по-деревенски", "Соус сырный"), dishes())
            val sort = screen.findViewById<Spinner>(R.id.sorting_spinner)
            sort.setSelection(2)
            AppStart.settle(300)
            AppStart.await("the dishes by popularity") { dishes()[0] == "Соус сырный" }
            assertEquals(listOf("Соус сырный", "Картофель по-деревенски"), dishes())

            // Adding a dish: the mini cart bar shows up with the count
            assertTrue(AppStart.visibleTexts(screen).none { it.startsWith("В корзине") })
            fun add(name: String) {
                var row: View = Browse.findText(screen.window.decorView, name)!!
                while (row.parent !is RecyclerView) row = row.parent as View
                AppStart.press(row.findViewById(R.id.banner_image))
            }
            add("Картофель по-деревенски")
            AppStart.await("the cart bar") { Browse.passTime(); "В корзине: 1" in AppStart.visibleTexts(screen) }
            add("Соус сырный")
            AppStart.await("the second dish in the bar") { Browse.passTime(); "В корзине: 2" in AppStart.visibleTexts(screen) }
        } finally {
            server.stop()
        }
    }
}
