/*
 * Shows kitchens as selectable category chips and reports a tap as the kitchen paired with its
 * adapter position. isForViewType matches Kitchen entries, and bind picks the text colour and
 * background from two flags, selection and type. A true type uses top-category drawables, with
 * separate variants below Android N, and a false type uses sub-category drawables.
 */
package app.ui.adapters

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.viewbinding.BindingInflater
import app.binding2.SimpleMessageBinding
import androidx.core.content.ContextCompat.getColor
import app.mapper.inflateLayout
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.Kitchen

class KitchenAdapter(
        private val clickListener: (Pair<Kitchen, Int>) -> Unit
) : AdapterDelegate<List<Any?>>() {

    override fun isForViewType(items: List<Any?>, position: Int): Boolean {
        return isKitchenAt(items, position)
    }

    override fun onBindViewHolder(items: List<Any?>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        bindKitchenAt(items ,position, holder, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return KitchenViewHolder(parent.inflateLayout(R.layout.item_category))
    }

    private inner class KitchenViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Set only by bind and read by the click handler, so a tap must follow a bind.
         */
        private lateinit var kitchen: Kitchen
        private val binding by lazy { BindingInflater.bind(SimpleMessageBinding::class, itemView) }

        init {
            itemView.setOnClickListener {
                // bindingAdapterPosition is RecyclerView.NO_POSITION, which is -1, when the holder
                // has no adapter position at the time of the tap.
                clickListener.invoke(Pair(kitchen, bindingAdapterPosition))
            }
        }

        fun bind(kitchen: Kitchen) {
            this.kitchen = kitchen

            (itemView as LinearLayout).context.let {context ->

                binding.messageText.text = kitchen.name

                // Background for the unselected state, chosen before the selection check. The
                // selected branch below picks its own drawable instead.
                val drawable = if (kitchen.type) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) R.drawable.bg_top_categories_default else R.drawable.bg_top_categories_default_kitkat
                } else {
                    R.drawable.bg_sub_categories_default
                }

                // Selected chips get white text and the selected background for their type.
                // Unselected chips get dark text and the drawable chosen above.
                if (kitchen.isSelected) {
                    binding.messageText.setTextColor(getColor(context, R.color.colorWhite))
                    if (kitchen.type) {
                        // Build.VERSION_CODES.N is API 24, and older devices get the _kitkat
                        // drawables.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            binding.contentLayout.setBackgroundResource(R.drawable.bg_top_categories_default_selected)
                        } else {
                            binding.contentLayout.setBackgroundResource(R.drawable.bg_top_categories_default_selected_kitkat)
                        }
                    } else {
                        binding.contentLayout.setBackgroundResource(R.drawable.bg_sub_categories_selected)
                    }

                } else {
                    binding.messageText.setTextColor(getColor(context, R.color.colorDark2))
                    binding.contentLayout.setBackgroundResource(drawable)
                }

            }
        }
    }


    /**
     * Matches only Kitchen entries, so the list may mix kitchens with other item types.
     */
    private fun isKitchenAt(
            items: List<Any?>,
            position: Int
    ): Boolean {
        return items[position] is Kitchen
    }

    private fun bindKitchenAt(
            items: List<Any?>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: List<*>
    ) {
        (holder as KitchenViewHolder).bind(items[position] as Kitchen)
    }
}
