package sorting

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CheckoutItem
import app.mapper.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import P7.SortingType
import ru.rallevel.eda.R

/** The sort row over a category's dishes: by name, price or popularity; a new choice goes to [sortingListener]. */
class SortingItemDelegate(
    private val sortingListener: (SortingType) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is CheckoutItem.SortingDishesItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SortingViewHolder(parent.inflate(R.layout.item_sorting_dishes))

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as SortingViewHolder).bind(items[position] as CheckoutItem.SortingDishesItem)
    }

    private inner class SortingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val spinner: Spinner = view.findViewById(R.id.sorting_spinner)

        init {
            spinner.adapter = ArrayAdapter(
                view.context,
                android.R.layout.simple_spinner_dropdown_item,
                view.resources.getStringArray(R.array.dish_sorting)
            )
        }

        fun bind(item: CheckoutItem.SortingDishesItem) {
            spinner.onItemSelectedListener = null
            spinner.setSelection(item.sorting.ordinal, false)
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    val sorting = SortingType.values()[position]
                    if (sorting != item.sorting) {
                        item.sorting = sorting
                        sortingListener(sorting)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
        }
    }
}
