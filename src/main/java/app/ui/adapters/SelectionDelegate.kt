/*
 * Shows the delivery options of a checkout list as one row that holds its own horizontal
 * RecyclerView. When isForViewType finds a DeliveryOptionsItem, it copies that item's options,
 * delivery flag and zone message into fields of the delegate. The view holder's bind reads those
 * fields, so a row shows whichever group was matched last. The inner OptionsAdapter2 renders the
 * options through DeliveryOptionAdapter2, and both taps and horizontal scrolling report the newly
 * chosen option to clickListener.
 */
package app.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CheckoutItem.DeliveryOptionItem
import app.adapters.CheckoutItem.DeliveryOptionsItem
import app.viewbinding.BindingInflater
import app.binding2.ListContainerBinding
import app.mapper.inflateLayout
import app.mapper.setVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.DeliveryOption

class SelectionDelegate(
    private val clickListener: (DeliveryOptionItem) -> Unit
) : AdapterDelegate<List<Any?>>(){

    /**
     * Read only when a GroupViewHolder is created, to pick wide or narrow side margins, so it must
     * be set before rows are created.
     */
    var wide = false

    /** Whether taps on the option tiles select them (the cart turns it on once its list is set up). */
    var isSelectionEnabled = true

    /**
     * Options of the last matched group, shared by every GroupViewHolder and by their scroll
     * listeners.
     */
    private val items = ArrayList<Any?>()

    var deliveryAvailable: Boolean = false
        private set
    var zoneDescription: String = ""
        private set

    override fun isForViewType(items: List<Any?>, position: Int): Boolean {
        return updateFromGroupItem(items, position)
    }

    override fun onBindViewHolder(
        items: List<Any?>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        bindGroup(items, position, holder, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return GroupViewHolder(
                parent.inflateLayout(R.layout.item_list_container)
        )
    }

    private fun updateFromGroupItem(
            items: List<Any?>,
            position: Int
    ): Boolean {
        // The shared fields are replaced rather than merged, and positions that don't match leave
        // them untouched.
        if (items[position] is DeliveryOptionsItem) {
            this.items.clear()
            this.items.addAll((items[position] as DeliveryOptionsItem).deliveryOptions)
            this.deliveryAvailable = (items[position] as DeliveryOptionsItem).isDelivery
            this.zoneDescription = (items[position] as DeliveryOptionsItem).deliveryErrorMessage

            return true
        }
        return false
    }

    private fun bindGroup(
            items: List<Any?>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: List<*>
    ) {
        (holder as GroupViewHolder).bind()
    }

    inner class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val optionsAdapter by lazy { OptionsAdapter2() }
        private val binding by lazy { BindingInflater.bind(ListContainerBinding::class, itemView) }

        /**
         * Reading binding here forces the lazy binding during construction.
         */
        private val recyclerView = binding.listView

        init {
            binding.listView.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = optionsAdapter


                val params = (binding.listView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(
                            ( if(wide) context.resources.getDimension(R.dimen.deliveryOptionsHorizontalMarginWide).toInt() else context.resources.getDimension(R.dimen.deliveryOptionsHorizontalMarginNar).toInt() ),
                            0,
                            ( if(wide) context.resources.getDimension(R.dimen.deliveryOptionsHorizontalMarginWide).toInt() else context.resources.getDimension(R.dimen.deliveryOptionsHorizontalMarginNar).toInt() ),
                            0
                    )
                }

                binding.listView.layoutParams = params

                addOnScrollListener(object : RecyclerView.OnScrollListener(){

            // Moves the selection to the neighbouring active option in the scroll direction
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                // Each scroll callback walks all shared options, and a neighbour is cast to
                // DeliveryOptionItem without a check, so every entry must be an option.
                for (position in 0 until items.size ){
                    if (items[position] is DeliveryOptionItem && (items[position] as DeliveryOptionItem).selected){
                    if (dx > 0){
                        if (position - 1 >= 0 ){
                            // E.g. with options A and B, and B selected, a scroll with dx > 0
                            // selects A if it is active, clears B and passes A to clickListener.
                            if ((items[position - 1] as DeliveryOptionItem).active){
                                (items[position-1] as DeliveryOptionItem).selected = true
                                (items[position] as DeliveryOptionItem).selected = false
                                clickListener.invoke(items[position-1] as DeliveryOptionItem)
                            }
                        }

                    }
                    else if( dx < 0){
                            if (position + 1 <= items.size - 1){
                            if ((items[position+1] as DeliveryOptionItem).active) {
                                (items[position+1] as DeliveryOptionItem).selected = true
                                (items[position] as DeliveryOptionItem).selected = false
                                clickListener.invoke(items[position+1] as DeliveryOptionItem)
                                break
                            }
                        }
                    }
                }
                }
                // Reloads the nested adapter from the shared list so the moved selection is
                // redrawn.
                setItems(items)

            }
        })

            }
            // Fills the nested list from the shared options at creation, before the first bind.
            optionsAdapter.setOptions(items)
        }

        fun bind() {
            if (items.isNotEmpty()){

                optionsAdapter.setOptions(items)

                // Every entry is cast to DeliveryOptionItem. The row scrolls to position 1 when
                // the selected option is DELIVERY, and to 0 otherwise, including when nothing is
                // selected.
                val firstView = items.firstOrNull { (it as DeliveryOptionItem).selected }
                if (firstView != null){
                    scrollToPosition(if ((firstView as DeliveryOptionItem).deliveryOption == DeliveryOption.DELIVERY) 1 else 0 )
                }
                else {
                    scrollToPosition(0)
                }

            }

            // The zone message shows only when delivery is unavailable, and this runs even when
            // the options list is empty.
            binding.titleText.setVisible(!deliveryAvailable)
            binding.titleText.text = zoneDescription
        }
        fun setItems(items: List<Any?>){
            optionsAdapter.setOptions(items)
        }

        private fun scrollToPosition(position: Int){
            recyclerView.scrollToPosition(position)
        }
    }

    private inner class OptionsAdapter2: ListDelegationAdapter<MutableList<Any?>>() {

        init {
            // The adapter owns a separate list, and setOptions copies references into it. The
            // option objects and their selected flags are therefore shared with the delegate's
            // list.
            items = mutableListOf()
            delegatesManager.run {
                // Taps on option tiles go straight to the delegate's clickListener.
                addDelegate(DeliveryOptionAdapter2() { if (isSelectionEnabled) clickListener.invoke(it) })
            }
            notifyDataSetChanged()
        }

        fun setOptions(options: List<Any?>) {
            items!!.clear()
            items!!.addAll(options)
            notifyDataSetChanged()
        }
    }
}
