/*
 * Renders Review items in a delegating RecyclerView list. The delegate claims any position holding
 * a Review, inflates the rating_list layout into a holder, and binds the review's name, date,
 * rating and text. Each holder owns a nested, flex-wrapped list. That list's adapter sends String
 * tags to TagAdapter, so tags flow from a Review through bind into setStickers.
 */
package U7

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.RatingListBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import androidx.core.content.ContextCompat.getDrawable
import app.mapper.inflate
import app.mapper.setTextValue
import app.mapper.setVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.Review
import app.viewbinding.BindingInflater

class ReviewAdapter : AdapterDelegate<List<Any?>>() {

    /**
     * Only Review elements are claimed; other element types in the list are left for other
     * delegates.
     */
    override fun isForViewType(items: List<Any?>, position: Int): Boolean =
        items[position] is Review

    /**
     * Payloads are ignored, so every bind redraws the whole row. The casts hold because
     * isForViewType admits only a Review and onCreateViewHolder makes only ReviewViewHolder.
     */
    override fun onBindViewHolder(
        items: List<Any?>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        val holder = viewHolder as ReviewViewHolder
        val element = items[position] as Review
        holder.bind(element)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ReviewViewHolder(
        parent.inflate(R.layout.rating_list)
    )

    private inner class ReviewViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val stickerAdapter by lazy {
            StickerAdapter()
        }

        private val binding by lazy {
            BindingInflater.bindView<RatingListBinding>(
                RatingListBinding::class, itemView
            )
        }

        // Runs once per holder and forces both lazy properties, so the nested list gets its layout
        // manager, adapter and divider before the first bind and keeps them across recycling.
        init {
            binding.itemList.apply {
                layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
                adapter = stickerAdapter
                setHasFixedSize(true)
                val divider = FlexboxItemDecoration(context).apply {
                    setDrawable(getDrawable(context, R.drawable.bg_divider_list))
                    // dividers in both directions
                    setOrientation(3)
                }
                addItemDecoration(divider)
            }
        }

        fun bind(review: Review) {
            binding.firstText.text = review.name
            binding.secondText.text = review.createDate
            binding.ratingBar.setRating(review.rate)
            binding.thirdText.setTextValue(review.text)

            // For example, rate 4 with no tagTitle shows the sticker_title string, while rate 5
            // with no tagTitle passes null to setTextValue.
            if (review.tags.isNotEmpty()) {
                // mid ratings fall back to a default tag title
                val textSticker = when (review.rate) {
                    in 3..4 -> review.tagTitle ?: itemView.context.getString(R.string.sticker_title)
                    else -> review.tagTitle
                }
                binding.fourthText.setTextValue(textSticker)
                binding.itemList.setVisible(true)
                stickerAdapter.setStickers(review.tags)
            } else {
                binding.fourthText.setVisible(false)
                binding.itemList.setVisible(false)
            }
        }

        // Items start as a mutable list so setStickers can cast it and edit it in place; each
        // String element is handled by TagAdapter.
        private inner class StickerAdapter : ListDelegationAdapter<List<Any?>>() {
            init {
                items = mutableListOf()
                delegatesManager.addDelegate(TagAdapter())
            }

            /**
             * Replaces the contents rather than the list object, keeps duplicates as given, then
             * redraws every sticker.
             */
            fun setStickers(stickers: List<Any?>) {
                (items as MutableList).clear()
                (items as MutableList).addAll(stickers)
                notifyDataSetChanged()
            }
        }
    }
}
