package app.ui.adapters

import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import org.robolectric.RuntimeEnvironment
import app.adapters.CheckoutItem.DeliveryOptionItem
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.DeliveryOption

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryOptionAdapter2Test {

    private val context = RuntimeEnvironment.getApplication().apply {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
    }
    private val clicked = mutableListOf<DeliveryOptionItem>()
    private val options: MutableList<Any?> = mutableListOf(
        DeliveryOptionItem(DeliveryOption.DELIVERY, "Доставка", selected = true, active = true),
        DeliveryOptionItem(DeliveryOption.TAKE_AWAY, "Самовывоз", selected = false, active = false),
    )
    private val adapter = ListDelegationAdapter<MutableList<Any?>>(DeliveryOptionAdapter2 { clicked += it })
        .also { it.items = options }

    private fun bound(position: Int): TextView {
        val holder = adapter.createViewHolder(FrameLayout(context), adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        holder.itemView.performClick()
        return holder.itemView.findViewById(R.id.message_text_3)
    }

    @Test
    fun theSelectedOptionShowsWhiteTextAndTakesTaps() {
        val text = bound(0)
        assertEquals("Доставка", text.text.toString())
        assertEquals(ContextCompat.getColor(context, R.color.colorWhite), text.currentTextColor)
        assertEquals(listOf(options[0]), clicked)
    }

    @Test
    fun anInactiveOptionIsGreyAndIgnoresTaps() {
        val text = bound(1)
        assertEquals("Самовывоз", text.text.toString())
        assertEquals(ContextCompat.getColor(context, R.color.colorGray2), text.currentTextColor)
        assertEquals(emptyList<DeliveryOptionItem>(), clicked)
    }
}
