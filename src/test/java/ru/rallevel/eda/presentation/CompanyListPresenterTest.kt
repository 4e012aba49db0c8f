package ru.rallevel.eda.presentation

import android.app.Application
import android.os.Looper
import app.adapters.CheckoutItem
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import ru.rallevel.eda.entity.Address
import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.entity.DeliveryOption
import ru.rallevel.eda.entity.Kitchen
import ru.rallevel.eda.presentation.global.ErrorMessagePresenter
import ru.rallevel.eda.presentation.main.company_list.CompanyListPresenter
import ru.rallevel.eda.presentation.main.company_list.CompanyListView

/** The company list's filters (open now or all, kitchen, delivery or pickup) and its sort (popular or by name). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompanyListPresenterTest {
    private val graph = PresenterGraph(RuntimeEnvironment.getApplication())
    private val view = RecordingCompanyListView()
    private val presenter = with(graph) {
        CompanyListPresenter(companyList, location, schedulers, router, screens, resources, analytics, ErrorMessagePresenter(resources))
    }

    @After
    fun tearDown() {
        presenter.onDestroy()
        graph.close()
    }

    private fun shown(): List<Company> = view.data.filterIsInstance<Company>()

    /** Waits until the list shows these companies (seed ids), in this order. */
    private fun awaitShown(vararg ids: Int) {
        graph.await("companies ${ids.toList()}, shown ${shown().map { it.id }}") { shown().map { it.id } == ids.toList() }
    }

    private fun openNow(company: Company): Boolean {
        val now = ZonedDateTime.now(ZoneId.of("UTC+9"))
        return company.isWork(now.dayOfWeek.value - 1, now.hour * 100 + now.minute)
    }

    @Test
    fun filtersAndSortChooseAndOrderTheCompanies() {
        FirebaseApp.initializeApp(graph.context)  // the list asks Firebase for the push token
        presenter.attachView(view)
        graph.await("the first list") { shown().isNotEmpty() }
        // The view is touched on the main thread alone: the work-time badges (from the session state) too
        assertEquals(listOf(true), view.mapProgressOnMainThread.distinct())
        // Delivery, open now, popular first: the 24-hour company (also the VIP one) leads, the pickup-only one is left out
        val openForDelivery = shown()
        assertTrue(openForDelivery.first().id == 1 && openForDelivery.none { it.id == 4 })

        // All companies that deliver: VIP first, then by number of orders
        presenter.onFilterChanged(1)
        awaitShown(1, 3, 2, 5)
        assertEquals(shown().filter(::openNow).map { it.id }, openForDelivery.map { it.id })

        // By name (the VIP still first)
        presenter.onSortChanged(1)
        awaitShown(1, 5, 3, 2)

        // One kitchen: the companies that cook it
        presenter.onKitchenClick(Kitchen(1, "Русская", 1, 51))
        awaitShown(1, 5)
        val kitchen = shown()
        presenter.onFilterChanged(0)
        awaitShown(*kitchen.filter(::openNow).map { it.id }.toIntArray())

        // Pickup, all kitchens, open or not: the companies with pickup points, the pickup-only one included
        presenter.onKitchenClick(Kitchen(0, "Все", 0, 0))
        presenter.onDeliveryOptionChanged(CheckoutItem.DeliveryOptionItem(DeliveryOption.TAKE_AWAY, "", true, true))
        presenter.onFilterChanged(1)
        awaitShown(1, 3, 4)
    }
}

/** Keeps the last list the company list was given, and whether each showMapProgress came on the main thread. */
class RecordingCompanyListView : CompanyListView {
    @Volatile
    var data: List<Any> = emptyList()
    val mapProgressOnMainThread: MutableList<Boolean> = java.util.Collections.synchronizedList(mutableListOf())

    override fun showCompaniesOnMap(show: Boolean, data: List<Any>, coordinates: HashMap<String, Double>) {
        if (show) this.data = data
    }

    override fun showSelectedAddress(address: Address?) {}
    override fun showMapProgress(show: Boolean) {
        mapProgressOnMainThread += Looper.myLooper() == Looper.getMainLooper()
    }
    override fun showMessage(message: String) {}
    override fun showLoading(show: Boolean) {}
    override fun showCurrentAddress(address: Address) {}
    override fun showRefreshing(show: Boolean) {}
    override fun showDeliveryOption(deliveryOption: DeliveryOption, locationIsKnown: Boolean) {}
    override fun openCompanyLink(companyName: String, link: String) {}
    override fun showEmptyState(show: Boolean) {}
    override fun resetList() {}
    override fun scrollToPosition(position: Int) {}
    override fun showError() {}
    override fun showLocationProvidersDisabled() {}
}
