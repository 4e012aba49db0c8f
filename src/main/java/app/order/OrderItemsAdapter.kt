/*
 * Shows a single row of order-item photos sized to a given width. When there are more items than
 * fit, the last slot becomes a counter of the remaining items. setItems works out spanCount from
 * the width, and the item count, the view types and the counter text all read it. Photo slots show
 * a skeleton placeholder while Glide loads the image with rounded corners, and switch to the photo
 * once it is ready.
 */
package app.order

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.mapper.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.SkeletonLayout
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.OrderItem

class OrderItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<OrderItem>()
    private var spanCount = Int.MAX_VALUE
    private var availableWidth = 0

    private val itemWidthDp = 40
    private val gapDp = 3

    init {
        setHasStableIds(true)
    }

    /**
     * Adding one gap to the width accounts for n photos having only n-1 gaps. At a density of 2, a
     * photo is 80 px and a gap 6 px, so 500 px gives (506)/(86) = 5 slots.
     */
    fun setItems(fullList: List<OrderItem>, availableWidth: Int) {
        items.clear()
        items.addAll(fullList)
        this.availableWidth = availableWidth
        val itemWidthPx = dpToPx(itemWidthDp)
        val gapPx = dpToPx(gapDp)
        // Number of photos that fit into the available width
        spanCount = if (itemWidthPx > 0) {
            (availableWidth + gapPx) / (itemWidthPx + gapPx)
        } else 0
        // Clamped so a narrow or zero width still shows one slot.
        if (spanCount < 1) spanCount = 1
        // A full refresh, because both the count and the view types can change.
        notifyDataSetChanged()
    }

    /**
     * Never more than spanCount slots; with 8 items and 5 slots, 5 are shown.
     */
    override fun getItemCount(): Int = if (items.size > spanCount) spanCount else items.size
    /**
     * Ids come from itemId; a null id maps to -1.
     */
    override fun getItemId(position: Int): Long = items[position].itemId?.toLong() ?: -1L

    // The last visible slot shows the count of remaining items when the list does not fit
    override fun getItemViewType(position: Int): Int =
        if (position == spanCount - 1 && items.size > spanCount) 1 else 0

    /**
     * Overwritten on every photo bind, so it refers to the most recently bound holder.
     */
    private lateinit var skeleton: Skeleton

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SkeletonViewHolder -> {
                skeleton = holder.skeletonLayout
                // The 12 dp mask radius matches the 12 dp corner rounding of the loaded image.
                skeleton.maskCornerRadius = dpToPx(12).toFloat()
                skeleton.showSkeleton()
                Glide.with(holder.itemView.context)
                    .load(items[position].photoUrl)
                    .transform(RoundedCorners(dpToPx(12)))
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide handle the failure itself; the skeleton
                            // stays visible.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable?>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The holder's own skeleton is revealed, and returning false lets
                            // Glide place the drawable into the photo view.
                            holder.skeletonLayout.showOriginal()
                            return false
                        }

                    })
                    .into(holder.photo)
            }
            is MoreViewHolder -> {
                // spanCount-1 photos are shown, so with 8 items and 5 slots the counter shows 4.
                holder.countView.text = holder.itemView.context.getString(R.string.order_more_items, items.size - (spanCount - 1))
            }
        }
    }

    /**
     * View type 1 inflates the counter layout; every other type inflates a photo slot.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_order_more_photos, parent, false)
            MoreViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_order_item_photo, parent, false)
            SkeletonViewHolder(v)
        }
    }

    companion object

    class SkeletonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val skeletonLayout: SkeletonLayout = itemView.findViewById<SkeletonLayout>(R.id.skeletonLayout)
        val photo: ImageView = itemView.findViewById(R.id.photo)
    }

    class MoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val countView: TextView = itemView.findViewById(R.id.countView)
    }
}
