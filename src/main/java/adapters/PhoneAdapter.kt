package adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TwoTextBinding
import app.mapper.inflate
import app.viewbinding.BindingInflater
import n2.b_2
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.Phone

class PhoneAdapter(
    private val clickListener: (Phone) -> Unit
) : b_2<List<Any>>() {
    override fun a(items: List<Any>, position: Int) = items[position] is Phone
    override fun b(
        items: List<Any>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val holder = viewHolder as PhoneViewHolder
        holder.bind(items[position] as Phone)
    }

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder =
        PhoneViewHolder(parent.inflate(R.layout.list_item_two_lines))

    private inner class PhoneViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding by lazy { createBinding() }
        private lateinit var phone: Phone

        init {
            binding.secondaryText.setOnClickListener(::onClick)
        }

        private fun createBinding() =
            BindingInflater.inflate(TwoTextBinding::class, itemView)

        private fun onClick(view: View) {
            clickListener(phone)
        }

        fun bind(phone: Phone) {
            this.phone = phone
            with(binding) {
                secondaryText.text = phone.phone
                primaryText.text = phone.description
            }
        }
    }

}
