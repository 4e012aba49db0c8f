/*
 * Renders title rows in a multi-type list: the delegate claims positions holding a TitleItem,
 * inflates a title layout and writes the item's title into it.
 */
package app.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.mapper.inflateView
import ru.rallevel.eda.R
import app.adapters.CheckoutItem.TitleItem

class TitleAdapter : AdapterDelegate<List<CheckoutItem>>() {
    /**
     * Checks the runtime type of the item at this position, so this delegate is chosen only for
     * title rows and the casts in binding cannot fail.
     */
    override fun isForViewType(items: List<CheckoutItem>, position: Int) = items[position] is TitleItem

    override fun onBindViewHolder(items: List<CheckoutItem>, position: Int, holder: RecyclerView.ViewHolder,
                                  payloads: MutableList<Any>) {
        (holder as TitleViewHolder).bind(items[position] as TitleItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflateView(R.layout.item_info_title)
        return TitleViewHolder(view)
    }

    private inner class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Assumes the inflated root view is itself a TextView; the cast throws if the layout root
         * is anything else.
         */
        fun bind(item: TitleItem) {
            (itemView as TextView).text = item.title
        }
    }
}
