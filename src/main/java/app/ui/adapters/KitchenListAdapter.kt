/*
 * Shows one outer row holding a search icon and a horizontal, single-selection list of kitchens.
 * isForViewType copies the kitchens of the matched CheckoutItem.KitchensItem into a shared list
 * and, while scrollToSelected is not null, copies item.refreshed into it. A holder fills its inner
 * KitchenAdapter from that list when created, and on a bind where the flag is true it reloads once
 * and then sets the flag to null. Tapping a kitchen forwards the tapped item to clickListener and
 * marks only that position selected.
 */
package app.ui.adapters

import app.binding2.RecyclerRowBinding
import app.viewbinding.BindingInflater
import androidx.core.content.ContextCompat.getDrawable
import app.mapper.inflateView
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.Kitchen
import app.adapters.CheckoutItem

class KitchenListAdapter(
    private val clickListener: (Any) -> Unit,
    private val searchClickListener: () -> Unit,
): AdapterDelegate<List<Any>>() {
    // true: the holder reloads the kitchens on its next bind; null: item updates no longer change it
    var scrollToSelected: Boolean? = false
    /**
     * Shared by every holder of this delegate and refilled on each match in isForViewType, so it
     * holds the same Kitchen instances as the last matched item.
     */
    private val items = ArrayList<Kitchen>()

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        val adapterHolder = holder as KitchenViewHolder
        adapterHolder.scrollToSelected()
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return KitchenViewHolder(parent.inflateView(R.layout.recycler_row))
    }

    // Besides matching the item, takes over its kitchens for the holder
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return when (val item = items[position]) {
            is CheckoutItem.KitchensItem -> {
                this.items.clear()
                this.items.addAll(item.kitchens)
                if (scrollToSelected != null)
                    scrollToSelected = item.refreshed
                true
            }
            else -> false
        }
    }

    private inner class KitchenViewHolder(
        view: View,
    ): RecyclerView.ViewHolder(view) {

        private val binding by lazy { BindingInflater.bind(RecyclerRowBinding::class, view) }

        /**
         * Initializing this property forces the lazy binding while the holder is constructed,
         * before init runs.
         */
        private val recyclerView: RecyclerView = binding.listView
        private val adapter: KitchenAdapter by lazy {
            KitchenAdapter()
        }

        init {
            binding.iconImage.setOnClickListener { searchClickListener.invoke() }

            with(binding.listView) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                setHasFixedSize(true)

                adapter = this@KitchenViewHolder.adapter

                addItemDecoration(
                    DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL).apply {
                        // The !! throws if the divider drawable cannot be loaded.
                        setDrawable(getDrawable(context, R.drawable.line_divider)!! )
                    }
                )
            }

            // Copies the shared list's contents at creation. Later refills reach the inner list
            // only through the reload in scrollToSelected.
            this.adapter.replaceKitchens(items)
        }

        fun scrollToSelected() {
            if (scrollToSelected == true) {
                adapter.replaceKitchens(items)
                scrollToSelected = null
            }
            // Selection flags are set on the same Kitchen objects that the shared list holds, so
            // this finds the tapped kitchen. With none selected the index is -1.
            items.indexOfFirst { it.isSelected }.scrollToPosition()
        }

        private fun Int.scrollToPosition() {
            recyclerView.scrollToPosition(this)
        }

        private inner class KitchenAdapter: ListDelegationAdapter<MutableList<Any?>>() {
            init {
                items = ArrayList()
                // The qualified name picks the package-level KitchenAdapter delegate, which this
                // nested class of the same name would otherwise shadow. The cast is unchecked.
                delegatesManager.addDelegate(app.ui.adapters.KitchenAdapter { pair ->
                    onSelectionChanged(this, pair)
                } as AdapterDelegate<MutableList<Any?>>)
            }

            private fun onSelectionChanged(
                adapter: KitchenAdapter,
                pair: Pair<Any, Int>,
            ) {
                this@KitchenListAdapter.clickListener.invoke(pair.first)
                // Marks only the kitchen at pair.second: with three kitchens and pair.second 1,
                // isSelected becomes false, true, false. Every item must be a Kitchen, or the cast
                // throws.
                adapter.items!!.forEachIndexed { i, item ->
                    (item as Kitchen).isSelected = i == pair.second
                }
                adapter.notifyDataSetChanged()
            }

            fun replaceKitchens(kitchens: List<Kitchen>) {
                items!!.clear()
                items!!.addAll(kitchens)
                notifyDataSetChanged()
            }
        }
    }
}
