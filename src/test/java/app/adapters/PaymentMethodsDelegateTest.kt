package app.adapters

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import app.binding2.RecyclerListBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.rallevel.eda.entity.PaymentItem

/** Other payment methods at checkout: listed when one of them is chosen, else behind a tap on the placeholder. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentMethodsDelegateTest {

    private val context = RuntimeEnvironment.getApplication().apply {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
    }

    private fun row(vararg payments: PaymentItem): RecyclerListBinding {
        @Suppress("UNCHECKED_CAST")
        val adapter = ListDelegationAdapter<MutableList<Any?>>(
            PaymentMethodsDelegate {} as AdapterDelegate<MutableList<Any?>>
        ).also { it.items = mutableListOf(CheckoutItem.OtherPaymentItem(payments.toList())) }
        val holder = adapter.createViewHolder(FrameLayout(context), adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        return RecyclerListBinding.bind(holder.itemView)
    }

    private fun payment(code: String, selected: Boolean) = PaymentItem(null, code, code, selected, null)

    @Test
    fun aChosenMethodShowsTheListElseThePlaceholderUntilTapped() {
        val chosen = row(payment("cash", false), payment("cardg", true))
        assertEquals(View.VISIBLE, chosen.recyclerView.visibility)
        assertEquals(View.GONE, chosen.body.visibility)

        val none = row(payment("cash", false), payment("cardg", false))
        assertEquals(View.GONE, none.recyclerView.visibility)
        assertEquals(View.VISIBLE, none.body.visibility)
        none.body.performClick()
        assertEquals(View.VISIBLE, none.recyclerView.visibility)
        assertEquals(View.GONE, none.body.visibility)
    }
}
