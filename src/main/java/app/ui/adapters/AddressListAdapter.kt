/*
 * Renders Address items as single-line text rows and reports a tap on a row to clickListener with
 * the address last bound to it. onCreateViewHolder inflates view_simple_text, and bind sets the
 * street and house text with a clock icon at the start and a trash icon at the end.
 */
package app.ui.adapters

import app.binding2.SimpleTextBinding
import app.viewbinding.BindingInflater
import app.mapper.inflateView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.Address

class AddressListAdapter(
    private val clickListener: (Address) -> Unit,
): AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int) = items[position] is Address

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) = (holder as AddressViewHolder).bind(items[position] as Address)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return AddressViewHolder(parent.inflateView(R.layout.view_simple_text))
    }

    private inner class AddressViewHolder(
        view: View,
    ): RecyclerView.ViewHolder(view) {
        private val binding by lazy { BindingInflater.bind(SimpleTextBinding::class, itemView) }

        private lateinit var address: Address

        init {
            view.setOnClickListener {
                clickListener.invoke(address)
            }
        }

        fun bind(address: Address) {
            this.address = address
            // The cast requires the root of view_simple_text to be a LinearLayout, or it throws;
            // here it only supplies the context for the drawables.
            with (itemView as LinearLayout) {
                binding.textView.text = address.streetHouse
                // In right-to-left layouts the clock sits on the right and the trash on the left;
                // the trash icon has no click handling of its own, so taps reach the whole row.
                binding.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    context.getDrawable(R.drawable.ic_time),
                    null,
                    context.getDrawable(R.drawable.ic_trash),
                    null
                )
            }
        }
    }
}
