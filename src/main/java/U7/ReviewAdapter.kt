package U7

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.RatingListBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import app.mapper.getDrawable
import app.mapper.inflate
import app.mapper.setTextValue
import app.mapper.setVisible
import n2.b_2
import n2.d_2
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.Review
import app.viewbinding.BindingInflater

class ReviewAdapter : b_2<List<Any?>>() {

    override fun a(items: List<Any?>, position: Int): Boolean =
        items[position] is Review

    override fun b(
        items: List<Any?>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        val holder = viewHolder as ReviewViewHolder
        val element = items[position] as Review
        holder.bind(element)
    }

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder = ReviewViewHolder(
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

        init {
            binding.recyclerView.apply {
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
            binding.ratingBar.rating = review.rate.toFloat()
            binding.reviewTextView.setTextValue(review.text)

            if (review.tags.isNotEmpty()) {
                // mid ratings fall back to a default tag title
                val textSticker = when (review.rate) {
                    in 3..4 -> review.tagTitle ?: itemView.context.getString(R.string.sticker_title)
                    else -> review.tagTitle
                }
                binding.tagTitleTextView.setTextValue(textSticker)
                binding.recyclerView.setVisible(true)
                stickerAdapter.setStickers(review.tags)
            } else {
                binding.tagTitleTextView.setVisible(false)
                binding.recyclerView.setVisible(false)
            }
        }

        private inner class StickerAdapter : d_2<List<Any?>>() {
            init {
                e = mutableListOf()
                d.b(TagAdapter())
            }

            fun setStickers(stickers: List<Any?>) {
                (e as MutableList).clear()
                (e as MutableList).addAll(stickers)
                j()
            }
        }
    }
}
