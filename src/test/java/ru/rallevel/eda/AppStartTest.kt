package ru.rallevel.eda

import androidx.recyclerview.widget.RecyclerView
import app.orders.view.DebugPrefs
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.ui.main.company_list.CompanyListFragment

/** The app starts: EdaApp and the launcher against the API stand-in show the company list tab with the seeded companies and the four tabs. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStartTest {

    @Test
    fun appStartsOnTheCompanyListWithTheSeededCompaniesAndFourTabs() {
        val server = AppStart.startServer()
        try {
            AppStart.pointAppAt(server.baseUrl())
            val activity = AppStart.launch().get()
            assertEquals(server.baseUrl(), DebugPrefs(activity).baseUrl)

            val list = activity.findViewById<RecyclerView>(R.id.recycler)
            fun companies() = ((list.adapter as ListDelegationAdapter<*>).items as List<*>).filterIsInstance<Company>()
            AppStart.await("the company list") { companies().isNotEmpty() }
            // The list starts with the companies open now; the filter's other choice ("all") lists every seeded
            // company that delivers (the seed's coffee house is pickup-only, and delivery is the first option)
            val fragment = activity.supportFragmentManager.findFragmentByTag("company_list_screen") as CompanyListFragment
            fragment.presenter.onFilterChanged(1)
            val delivering = setOf("Пельменная «Тайга»", "Суши Север", "Пицца Озёрная", "Гриль-бар «Угли»")
            AppStart.await("the seeded companies") { companies().map { it.name }.toSet() == delivering }

            assertTrue(fragment.isVisible)
            assertTrue(AppStart.visibleTexts(activity).containsAll(listOf("Рестораны", "Корзина", "Заказы", "Профиль")))
            // Each company's card is on screen once the list is scrolled to it
            val items = (list.adapter as ListDelegationAdapter<*>).items as List<*>
            for (company in companies()) {
                // scrolled to again while waiting: a later answer of the server may rebuild the list
                AppStart.await("${company.name} on screen") {
                    list.scrollToPosition(items.indexOf(company)); company.name in AppStart.visibleTexts(activity)
                }
            }
        } finally {
            server.stop()
        }
    }
}
