/*
 * Renders LocationBottomSheetItem entries inside a list that mixes item types, acting as one
 * delegate of the AdapterDelegates library. The list asks isForViewType for each position, and
 * only positions holding a LocationBottomSheetItem get a LocationViewHolder, which inflates the
 * radio_options layout and binds through RadioOptionsBinding. Clicks on the radio option go to
 * clickListener and clicks on the second icon go to clickEditListener, both passing the item last
 * bound to that holder.
 */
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
        // This cast holds because a position is routed here only after isForViewType matched;
        // payloads are ignored, so a partial update rebinds every view.
        viewHolder as LocationViewHolder
        viewHolder.bind(get(position) as LocationBottomSheetItem)
    }

    private inner class LocationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Set on every bind, and read by the click listeners when a click happens, so a recycled
         * holder reports the item it currently shows.
         */
        private lateinit var item: LocationBottomSheetItem
        private val binding: RadioOptionsBinding by lazy { RadioOptionsBinding::class.bindView(itemView) }

        init {
            with(binding) {
                firstOption.setOnClickListener { clickListener(item) }
                secondIcon.setOnClickListener { clickEditListener(item) }
            }
        }

        // Radio items show the name on the radio button and the image on the right; others show the image on the left.
        fun bind(inputItem: LocationBottomSheetItem): Unit = with(binding) {
            item = inputItem
            if (item.is_radio) {
                secondIcon.setVisible(item.image != null)
                item.image?.let { secondIcon.setImageDrawable(it) }
                firstOption.text = item.name
                // Padding is converted from dp so it keeps the same physical size across screen
                // densities.
                firstOption.setPadding(dpToPx(10), 0, dpToPx(40), 0)
                title.setVisible(false)
                firstIcon.setVisible(false)
            } else {
                title.setVisible(true)
                secondIcon.setVisible(false)
                firstIcon.setVisible(item.image != null)
                item.image?.let { firstIcon.setImageDrawable(it) }
            }
            title.text = item.name
            description.setVisible(item.description != null)
            item.description?.let { description.text = item.description }
            firstOption.setVisible(item.is_radio)
            // A null check_radio leaves the radio's checked state as it was after the previous
            // bind.
            item.check_radio?.let { firstOption.isChecked = it }
        }
    }
}
