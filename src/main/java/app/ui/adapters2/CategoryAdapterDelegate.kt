/*
 * Renders Category items as icon-and-label cards in an adapter-delegates RecyclerView list.
 * Positions holding a Category are claimed by type, inflated from card_icon_label and bound
 * through CategoryViewHolder. The holder loads the logo, or a not-found icon when there is none,
 * and sets the name. Tapping a card hands its bound Category to clickListener.
 */
package app.ui.adapters2

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.viewbinding.BindingInflater
import app.binding2.CardIconLabelBinding
import androidx.core.content.ContextCompat.getDrawable
import app.mapper.inflateLayout
import app.mapper.showLogo

import com.bumptech.glide.Glide

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.rallevel.eda.R
import ru.rallevel.eda.entity.Category

class CategoryAdapterDelegate(
    private val clickListener: (Category) -> Unit,
) : AdapterDelegate<List<*>>() {

    override fun isForViewType(list: List<*>, position: Int): Boolean = isCategoryItem(list, position)

    override fun onBindViewHolder(list: List<*>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: List<*>) {
        bindCategory(list, position, viewHolder, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflateLayout(R.layout.card_icon_label)
        return CategoryViewHolder(view)
    }

    protected fun isCategoryItem(list: List<*>, position: Int): Boolean
    = list[position] is Category

    protected fun bindCategory(
        list: List<*>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<*>,
    ) {
        // The cast holds since isForViewType admits only Category positions; payloads are not
        // used.
        val category: Category = list[position] as Category
        (viewHolder as CategoryViewHolder).bind(category)
    }

    private inner class CategoryViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Assigned in bind; the click listener registered in init reads it only when a tap
         * happens.
         */
        private lateinit var category: Category
        private val binding: CardIconLabelBinding by lazy {
            BindingInflater.bind(CardIconLabelBinding::class, itemView)
        }

        init {
            itemView.setOnClickListener {
                onItemClick()
            }
        }

        fun bind(category: Category) {
            this.category = category

            // With an empty logoUrl, any Glide request still pending on this recycled ImageView is
            // cleared first, so an earlier item's logo cannot land over the not-found icon.
            if (category.logoUrl.isNotEmpty()) {
                binding.icon.showLogo(category.logoUrl)
            } else {
                Glide.with(binding.icon.context).clear(binding.icon)
                binding.icon.setImageDrawable(getDrawable(itemView.context, R.drawable.ic_not_found))
            }
            binding.label.text = category.name
        }

        private fun onItemClick() {
            clickListener.invoke(category)
        }

    }

}
