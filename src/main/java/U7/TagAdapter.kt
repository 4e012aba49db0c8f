/*
 * Shows plain String items as tags. isForViewType claims String positions, onCreateViewHolder
 * inflates tag_list, and onBindViewHolder passes the string to the holder, which writes it into
 * the row.
 */
package U7

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.mapper.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.rallevel.eda.R

class TagAdapter : AdapterDelegate<List<Any?>>() {

    override fun isForViewType(items: List<Any?>, position: Int): Boolean =
        items[position] is String

    override fun onBindViewHolder(
        items: List<Any?>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        val holder = viewHolder as TagViewHolder
        val element = items[position] as String
        holder.setText2(element)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TagViewHolder(
            parent.inflate(R.layout.tag_list)
        )

    private inner class TagViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // Casts the row view itself, so the root of the tag_list layout must be a TextView or this
        // throws ClassCastException.
        fun setText2(text: String) {
            (itemView as TextView).text = text
        }
    }
}
