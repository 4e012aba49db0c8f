/*
 * Renders PaymentItem entries as selectable rows within a multi-type list, acting as one
 * AdapterDelegates delegate. A position is handled here only when it holds a PaymentItem. The
 * holder shows the item's name, optional image and selected flag, and reports clicks through
 * clickListener.
 */
package app.adapters

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding2.RadioOptionBinding
import app.mapper.inflate
import app.mapper.setVisible
import app.viewbinding.bindView

import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.rallevel.eda.R
import ru.rallevel.eda.entity.PaymentItem

class PaymentAdapter(private val clickListener: (PaymentItem) -> Unit) : AdapterDelegate<List<*>>() {

    override fun isForViewType(items: List<*>, position: Int): Boolean = items.isPaymentItem(position)

    override fun onBindViewHolder(items: List<*>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) =
        items.bindPaymentItem(position, viewHolder, payloads)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = PaymentViewHolder(parent.inflate(R.layout.option))

    protected open fun List<*>.isPaymentItem(position: Int) = get(position) is PaymentItem

    protected open fun List<*>.bindPaymentItem(position: Int, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        viewHolder as PaymentViewHolder
        viewHolder.bind(get(position) as PaymentItem)
    }

    private inner class PaymentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Assigned in bind and read by the click handlers, so a click refers to the payment bound
         * last.
         */
        private lateinit var item: PaymentItem
        private val binding: RadioOptionBinding by lazy { RadioOptionBinding::class.bindView(itemView) }

        init {
            with(binding) {
                // A tap anywhere on the row reports the item and also marks the radio checked; a
                // tap on the radio itself only reports the item.
                itemView.setOnClickListener {
                    clickListener(item)
                    radio.isChecked = true
                }
                radio.setOnClickListener { clickListener(item) }
            }
        }

        fun bind(payment: PaymentItem) = with(binding) {
            item = payment
            payment.image_url?.let {
                image.setVisible(true)
                Glide.with(itemView.context)
                    .load(it)
                    .centerCrop()
                    .into(image)
            } ?: run {
                // With no image URL, Glide clears the view, which cancels any load still pending
                // for this recycled view and drops the old image; the view is then hidden.
                Glide.with(itemView.context).clear(image)
                image.setVisible(false)
            }
            // Checked state comes from is_selected on every bind, overriding any check left by an
            // earlier tap.
            radio.isChecked = payment.is_selected
            textView.text = payment.name
        }
    }
}
