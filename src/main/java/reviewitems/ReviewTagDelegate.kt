package reviewitems

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CheckoutItem
import app.mapper.getColor
import app.mapper.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.rallevel.eda.R

/**
 * A review tag (what was good or bad about the order) as a chip: a tap toggles it and tells
 * [clickListener]. With the error flag set, the chips are drawn in the error colour (no tag chosen
 * for a low rating).
 */
class ReviewTagDelegate(
    private val clickListener: (CheckoutItem.TagItem) -> Unit
) : AdapterDelegate<MutableList<Any>>() {

    private var error = false

    fun setError(error: Boolean) {
        this.error = error
    }

    override fun isForViewType(items: MutableList<Any>, position: Int): Boolean =
        items[position] is CheckoutItem.TagItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TagViewHolder(parent.inflate(R.layout.tag_list))

    override fun onBindViewHolder(
        items: MutableList<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as TagViewHolder).bind(items[position] as CheckoutItem.TagItem)
    }

    private inner class TagViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: CheckoutItem.TagItem) {
            val text = itemView as TextView
            text.text = item.tag.title
            text.isSelected = item.isSelected
            text.setTextColor(
                text.context.getColor(
                    when {
                        item.isSelected -> R.color.colorAccent
                        error -> R.color.color_error
                        else -> R.color.textPrimary
                    }
                )
            )
            text.setOnClickListener {
                item.isSelected = !item.isSelected
                clickListener(item)
            }
        }
    }
}
