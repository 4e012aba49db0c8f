/*
 * Shows each Phone in a delegate-driven RecyclerView list as a two-line row and passes it to
 * clickListener when its number is tapped. isForViewType claims Phone positions,
 * onCreateViewHolder inflates the row, and onBindViewHolder casts the item and hands it to the
 * holder, which keeps it for the click handler.
 */
package adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TwoTextBinding
import app.mapper.inflate
import app.viewbinding.BindingInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.Phone

class PhoneAdapter(
    private val clickListener: (Phone) -> Unit
) : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int) = items[position] is Phone
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Both casts hold because isForViewType only claims Phone positions and onCreateViewHolder
        // only creates PhoneViewHolder.
        val holder = viewHolder as PhoneViewHolder
        holder.bind(items[position] as Phone)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PhoneViewHolder(parent.inflate(R.layout.list_item_two_lines))

    private inner class PhoneViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding by lazy { createBinding() }
        private lateinit var phone: Phone

        init {
            // Registered once per holder, so a recycled holder reports whichever Phone bind stored
            // last.
            binding.secondText.setOnClickListener(::onClick)
        }

        private fun createBinding() =
            BindingInflater.bind(TwoTextBinding::class, itemView)

        private fun onClick(view: View) {
            clickListener(phone)
        }

        fun bind(phone: Phone) {
            this.phone = phone
            with(binding) {
                secondText.text = phone.phone
                firstText.text = phone.description
            }
        }
    }

}
