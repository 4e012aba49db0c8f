/*
 * Renders the order summary row that shows order, delivery and total prices, each formatted with
 * the injected city's currency. The delegate is chosen for DeliveryTotalPriceItem positions,
 * inflates a two-field layout and hands the item to a holder. Taps on the row pass the most
 * recently bound item to the click listener, which ignores it by default.
 */
package app.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TwoFieldBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.mapper.inflateView
import app.viewbinding.BindingInflater
import javax.inject.Inject
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.City
import app.adapters.CheckoutItem.DeliveryTotalPriceItem

class ItemDelegate(
        private val clickListener: (DeliveryTotalPriceItem) -> Unit = { }
) : AdapterDelegate<List<CheckoutItem>>() {
    // Filled by the component injection in init, so it is ready before any row is bound.
    @Inject
    lateinit var city: City

    init {
        EdaApp.DAGGER.appComponent.inject(this)
    }

    override fun isForViewType(items: List<CheckoutItem>, position: Int) = items[position] is DeliveryTotalPriceItem

    override fun onBindViewHolder(items: List<CheckoutItem>, position: Int, holder: RecyclerView.ViewHolder,
                                  payloads: MutableList<Any>) {
        (holder as DeliveryTotalPriceViewHolder).bind(items[position] as DeliveryTotalPriceItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflateView(R.layout.item_oder_total_price_row)
        return DeliveryTotalPriceViewHolder(view)
    }

    private inner class DeliveryTotalPriceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding by lazy { BindingInflater.bind(TwoFieldBinding::class, itemView) }
        private lateinit var item: DeliveryTotalPriceItem
        /**
         * The listener is attached once per holder and reads the item field when tapped, so it
         * always reports the last bound item. Tapping before the first bind would touch the
         * uninitialized lateinit field.
         */
        init {
            view.setOnClickListener { clickListener(item) }
        }

        fun bind(deliveryTotalPriceItem: DeliveryTotalPriceItem) {
            item = deliveryTotalPriceItem
            // Each view uses the same price format with a different amount: firstText shows
            // orderPrice, titleText shows deliveryPrice and secondText shows totalPrice.
            binding.firstText.text = itemView.context.getString(R.string.catalog_dish_price, item.orderPrice, city.currency)
            binding.titleText.text = itemView.context.getString(R.string.catalog_dish_price, item.deliveryPrice, city.currency)
            binding.secondText.text = itemView.context.getString(R.string.catalog_dish_price, item.totalPrice, city.currency)
        }

    }
}
