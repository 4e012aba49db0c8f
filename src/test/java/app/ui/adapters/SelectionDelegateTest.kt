package app.ui.adapters

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import app.adapters.CheckoutItem.DeliveryOptionItem
import app.adapters.CheckoutItem.DeliveryOptionsItem
import app.binding2.ListContainerBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.rallevel.eda.entity.DeliveryOption

/** The delivery/pickup row: the out-of-zone message shows only while delivery is unavailable. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectionDelegateTest {

    private val context = RuntimeEnvironment.getApplication().apply {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
    }
    private val options = listOf<Any>(
        DeliveryOptionItem(DeliveryOption.DELIVERY, "Доставка", selected = true, active = true),
        DeliveryOptionItem(DeliveryOption.TAKE_AWAY, "Самовывоз", selected = false, active = true),
    )

    private fun row(item: DeliveryOptionsItem): ListContainerBinding {
        val adapter = ListDelegationAdapter<List<Any?>>(SelectionDelegate {}).also { it.items = listOf(item) }
        val holder = adapter.createViewHolder(FrameLayout(context), adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        return ListContainerBinding.bind(holder.itemView)
    }

    @Test
    fun zoneMessageShowsOnlyWhenDeliveryIsUnavailable() {
        val outside = row(DeliveryOptionsItem(options, isDelivery = false, deliveryErrorMessage = "Вне зоны доставки"))
        assertEquals(View.VISIBLE, outside.titleText.visibility)
        assertEquals("Вне зоны доставки", outside.titleText.text.toString())

        val inside = row(DeliveryOptionsItem(options, isDelivery = true))
        assertEquals(View.GONE, inside.titleText.visibility)
    }
}
