/*
 * Adapter delegate that shows CheckoutItem.TextInfoItem entries as a title and subtitle row and
 * passes the tapped item to a listener. Each holder installs one click listener in init, and that
 * listener reads the item stored by the latest bind, so bind must run before a row is tapped.
 */
package app.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TitleSubtitleBinding
import app.mapper.inflate
import app.viewbinding.BindingInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.DeliveryOption

/**
 * The default no-op listener lets callers omit click handling.
 */
class TextInfoAdapter(
    private val clickListener: (CheckoutItem.TextInfoItem) -> Unit = { /* ignore specific item click */ }
) : AdapterDelegate<List<Any>>() {

    var deliveryOption: DeliveryOption = DeliveryOption.DELIVERY

    override fun isForViewType(items: List<Any>, position: Int) = isTextInfoItem(items, position)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TextInfoViewHolder(parent.inflate(R.layout.title_subtitle_item))

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) =
        bindTextInfo(items, position, holder, payloads)

    private fun bindTextInfo(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as TextInfoViewHolder).bind(items[position] as CheckoutItem.TextInfoItem)
    }

    private fun isTextInfoItem(items: List<Any>, position: Int) = items[position] is CheckoutItem.TextInfoItem

    private inner class TextInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding by lazy { BindingInflater.bind(TitleSubtitleBinding::class, itemView) }
        /**
         * Replaced on every bind so that a recycled row reports the item it now shows. Reading it
         * before the first bind throws UninitializedPropertyAccessException.
         */
        private lateinit var item: CheckoutItem.TextInfoItem

        init {
            itemView.setOnClickListener { clickListener(item) }
        }

        fun bind(textInfoItem: CheckoutItem.TextInfoItem) {
            item = textInfoItem
            // Both texts are overwritten on every bind, so a recycled row never keeps the previous
            // item's title or subtitle.
            binding.titleText.text = textInfoItem.title
            binding.subtitleText.text = textInfoItem.text
        }
    }

}
