package app.adapters

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding2.RadioOptionsBinding
import app.mapper.dpToPx
import app.mapper.inflate
import app.mapper.setVisible
import app.viewbinding.bindView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.rallevel.eda.R
import ru.rallevel.eda.entity.LocationBottomSheetItem

class LocationBottomSheetAdapter(
    private val clickListener: (LocationBottomSheetItem) -> Unit,
    private val clickEditListener: (LocationBottomSheetItem) -> Unit
) : AdapterDelegate<List<*>>() {

    override fun isForViewType(items: List<*>, position: Int): Boolean = items.isLocationItem(position)

    override fun onBindViewHolder(items: List<*>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) =
        items.bindLocationItem(position, viewHolder, payloads)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        LocationViewHolder(parent.inflate(R.layout.radio_options))

    protected open fun List<*>.isLocationItem(position: Int) = get(position) is LocationBottomSheetItem
    protected open fun List<*>.bindLocationItem(position: Int, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        viewHolder as LocationViewHolder
        viewHolder.bind(get(position) as LocationBottomSheetItem)
    }

    private inner class LocationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private lateinit var item: LocationBottomSheetItem
        private val binding: RadioOptionsBinding by lazy { RadioOptionsBinding::class.bindView(itemView) }

        init {
            with(binding) {
                itemRadioButtonLeft.setOnClickListener { clickListener(item) }
                itemImageViewRight.setOnClickListener { clickEditListener(item) }
            }
        }

        // Radio items show the name on the radio button and the image on the right; others show the image on the left.
        fun bind(inputItem: LocationBottomSheetItem): Unit = with(binding) {
            item = inputItem
            if (item.is_radio) {
                itemImageViewRight.setVisible(item.image != null)
                item.image?.let { itemImageViewRight.setImageDrawable(it) }
                itemRadioButtonLeft.text = item.name
                itemRadioButtonLeft.setPadding(dpToPx(10), 0, dpToPx(40), 0)
                itemTitleTextView.setVisible(false)
            } else {
                itemImageViewLeft.setVisible(item.image != null)
                item.image?.let { itemImageViewLeft.setImageDrawable(it) }
            }
            itemTitleTextView.text = item.name
            itemDescriptionTextView.setVisible(item.description != null)
            item.description?.let { itemDescriptionTextView.text = item.description }
            itemRadioButtonLeft.setVisible(item.is_radio)
            item.check_radio?.let { itemRadioButtonLeft.isChecked = it }
        }
    }
}
