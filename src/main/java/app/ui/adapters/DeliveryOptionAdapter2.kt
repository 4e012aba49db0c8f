/*
 * Renders one delivery option as a tile in a horizontal list and passes taps on active tiles to
 * the supplied listener. Each isForViewType check records the list size, and bind uses that count
 * to divide the screen width between tiles. Selection and the active flag together choose the
 * background drawable and the text colour.
 */
package app.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CheckoutItem.DeliveryOptionItem
import app.viewbinding.BindingInflater
import app.binding2.SingleMessageBinding
import androidx.core.content.ContextCompat.getColor
import app.mapper.inflateLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.DeliveryOption

class DeliveryOptionAdapter2(
        private val clickListener: (DeliveryOptionItem) -> Unit
) : AdapterDelegate<MutableList<Any?>>(){

    /**
     * Starts at 1. Each check of a position overwrites it with the size of the whole list, not
     * just the number of delivery options in it.
     */
    private var itemCount = 1

    override fun isForViewType(items: MutableList<Any?>, position: Int): Boolean {
        return isDeliveryOptionAt(items, position)
    }

    override fun onBindViewHolder(items: MutableList<Any?>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        bindDeliveryOption(items, position, holder ,payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DeliveryOptionViewHolder(
                parent.inflateLayout(R.layout.item_delivery_option)
        )
    }

    private inner class DeliveryOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding by lazy { BindingInflater.bind(SingleMessageBinding::class, itemView) }

        /**
         * Set only by bind. The click handler reads it, so bind must run before the tile can be
         * tapped.
         */
        private lateinit var option: DeliveryOptionItem

        init {
            itemView.setOnClickListener {
                // Taps on options that are not active are ignored.
                if (option.active){
                    clickListener.invoke(option)
                }
            }
        }

        fun bind(option: DeliveryOptionItem) {

            this.option = option

            binding.root.apply {
                val layoutParams = binding.contentLayout.layoutParams
                // Item width: screen width without the side margins, shared between all options
                layoutParams.width = ((context.resources.displayMetrics.widthPixels - 2 * context.resources.getDimension(R.dimen.deliveryOptionsHorizontalMargin)) / itemCount + context.resources.getDimension(R.dimen.deliveryOptionsSpacing)).toInt()
                // E.g. with a 1080 px screen, 32 px margins, two items and 8 px spacing, the width
                // is (1080 - 64) / 2 + 8 = 516 px, truncated to an Int.
                binding.contentLayout.layoutParams = layoutParams

                binding.messageText.text = option.name

                // A selected option gets the filled drawable for its type and white text, whether
                // or not it is active.
                if (option.selected) {
                    binding.contentLayout.setBackgroundResource(
                            when (option.deliveryOption) {
                                DeliveryOption.DELIVERY -> R.drawable.bg_delivery_option_selected
                                DeliveryOption.TAKE_AWAY -> R.drawable.bg_selfdelivery_option_selected
                            }
                    )
                    binding.messageText.setTextColor(getColor(context , R.color.colorWhite))
                }
                else {
                    // An unselected option gets the normal or not-active drawable, and dark or
                    // gray text, depending on its active flag.
                    binding.contentLayout.setBackgroundResource(when (option.deliveryOption) {
                        DeliveryOption.DELIVERY -> if (option.active) R.drawable.bg_delivery_option else R.drawable.bg_delivery_option_not_active
                        DeliveryOption.TAKE_AWAY -> if (option.active) R.drawable.bg_selfdelivery_option else R.drawable.bg_selfdelivery_option_not_active
                    })
                    binding.messageText.setTextColor(getColor(context, if (option.active) R.color.colorDark2 else R.color.colorGray2 ))
                }
            }
        }
    }

    private fun isDeliveryOptionAt(
            items: MutableList<Any?>,
            position: Int
    ): Boolean {
        // This side effect is the only place the tile count is updated, so widths reflect the list
        // as last checked, including any entries that are not options.
        itemCount = items.size
        return items[position] is DeliveryOptionItem
    }

    private fun bindDeliveryOption(
            items: MutableList<Any?>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: List<*>
    ) {
            (holder as DeliveryOptionViewHolder).bind(items[position] as DeliveryOptionItem)
    }

}
