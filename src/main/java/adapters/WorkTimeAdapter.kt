/*
 * Shows each WorkTime as a three-text row holding the weekday, a lunch line and the opening hours.
 * The delegate claims WorkTime positions, inflates the triple-text row and casts the item into the
 * holder. The holder's bind picks the hours text from closed, always open or a formatted range,
 * then fills the lunch line.
 */
package adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TripleTextBinding
import app.mapper.PriceTimeKt.formatTime
import app.mapper.inflate
import app.viewbinding.BindingInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.WorkTime

class WorkTimeAdapter() : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int) = items[position] is WorkTime
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val holder = viewHolder as WorkTimeViewHolder
        holder.bind(items[position] as WorkTime)
    }

    // Short weekday names, Monday first, indexed by WorkTime.dayOfWeek
    private val days = listOf("ПН", "ВТ", "СР", "ЧТ",  "ПТ", "СБ", "ВС")

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        WorkTimeViewHolder(parent.inflate(R.layout.triple_text))

    private inner class WorkTimeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding by lazy { createBinding() }

        private fun createBinding() =
            BindingInflater.bind(TripleTextBinding::class, itemView)

        fun bind(workTime: WorkTime) {
            // itemView supplies the resources used for the string lookups below.
            with(itemView) {
                with(binding) {
                    // dayOfWeek must be 0 to 6, or the lookup throws.
                    firstText.text = days[workTime.dayOfWeek]
                    val start = workTime.start
                    val end = workTime.end
                    when {
                        // A missing start or end marks the day closed, for example a null start
                        // with any end.
                        start == null || end == null -> {
                            thirdText.text = resources.getString(R.string.closed)
                            // A closed day shows no lunch text
                            secondText.text = ""
                            // Leaves bind early, so the lunch logic below never runs for a closed
                            // day.
                            return
                        }
                        // Only both values at zero mean open all day; a start of 0 with a nonzero
                        // end falls through to the formatted range.
                        start == 0 && end == 0 -> {
                            thirdText.text = resources.getString(R.string.always_open)
                        }
                        else -> {
                            thirdText.text = "${formatTime(start)} - ${formatTime(end)}"
                        }
                    }
                    val lunchStart = workTime.lunchStart
                    val lunchEnd = workTime.lunchEnd
                    // A null or zero at either end of lunch means no break; only two nonzero
                    // values produce the range.
                    if (lunchStart == null || lunchStart == 0 || lunchEnd == null || lunchEnd == 0) {
                        secondText.text = "без обеда"
                    } else secondText.text = "обед ${formatTime(lunchStart)} - ${formatTime(lunchEnd)}"
                }

            }
        }
    }

}
