package app.ui.adapters

import android.app.Application
import android.widget.FrameLayout
import app.adapters.CheckoutItem
import app.binding2.SpinnerPairBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.DeliveryOption

/** The company list's filter and sort row: which choices each delivery option offers and where a pick goes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryOptionAdapterTest {

    private val context = RuntimeEnvironment.getApplication().apply {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
    }
    private val filters = mutableListOf<Any?>()
    private val sorts = mutableListOf<Any?>()
    private val delegate = DeliveryOptionAdapter({ filters += it }, { sorts += it })
    @Suppress("UNCHECKED_CAST")
    private val adapter = ListDelegationAdapter<MutableList<Any?>>(delegate as AdapterDelegate<MutableList<Any?>>)
        .also { it.items = mutableListOf(CheckoutItem.SortingCompaniesItem()) }

    private fun entries(array: Int) = context.resources.getTextArray(array).map { it.toString() }

    @Test
    fun deliveryOffersTwoOrdersAndEachPickGoesToItsListener() {
        val holder = adapter.createViewHolder(FrameLayout(context), adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        val row = SpinnerPairBinding.bind(holder.itemView)

        assertEquals(entries(R.array.company_sort_delivery), row.sortSpinner.getEntries())
        assertEquals(entries(R.array.company_filter), row.workTimeSpinner.getEntries())
        row.sortSpinner.selectItem(1, true)
        row.workTimeSpinner.selectItem(0, true)
        assertEquals(listOf<Any?>(1), sorts)
        assertEquals(listOf<Any?>(0), filters)
    }

    @Test
    fun takeAwayAddsDistanceOrderAndARebindResetsAPendingFilter() {
        delegate.deliveryOption = DeliveryOption.TAKE_AWAY
        val holder = adapter.createViewHolder(FrameLayout(context), adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        val row = SpinnerPairBinding.bind(holder.itemView)
        assertEquals(entries(R.array.company_sort_take_away), row.sortSpinner.getEntries())
        assertEquals(entries(R.array.company_filter), row.workTimeSpinner.getEntries())

        // with take-away allowed the filter gets its take-away entries, the first (work now, as the presenter applies) chosen
        delegate.isTakeAwayAllowed = true
        adapter.bindViewHolder(holder, 0)
        assertEquals(entries(R.array.company_filter_take_away), row.workTimeSpinner.getEntries())
        assertEquals(0, row.workTimeSpinner.selectedItem)

        // back to delivery: the filter returns to its first entry once, when a reset is pending
        delegate.deliveryOption = DeliveryOption.DELIVERY
        adapter.bindViewHolder(holder, 0)
        row.workTimeSpinner.selectItem(1, false)
        delegate.isPendingSpinnerReset = true
        adapter.bindViewHolder(holder, 0)
        assertEquals(entries(R.array.company_sort_delivery), row.sortSpinner.getEntries())
        assertEquals(0, row.workTimeSpinner.selectedItem)
        assertFalse(delegate.isPendingSpinnerReset)
    }
}
