/*
 * Renders the OrderItem entries of a mixed list as RecyclerView rows, as one adapter delegate. It
 * claims a position only when the element there is an OrderItem, inflates a row wrapped in a
 * skeleton, and binds the name, count, prices and discount text. While Glide loads the product
 * photo, the row shows a skeleton mask, and the Glide listener reveals the real content once the
 * image is ready. The injected city supplies the currency for every price, so Dagger injection in
 * init must finish before any bind.
 */
package app.orderlist

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.faltenreich.skeletonlayout.Skeleton
import app.binding2.SkeletonItemBinding
import app.mapper.dpToPx
import app.mapper.formatPrice
import app.mapper.inflate
import app.mapper.setTextOrHide
import app.mapper.setVisible
import javax.inject.Inject
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.City
import ru.rallevel.eda.entity.OrderItem

class OrderListAdapter : AdapterDelegate<Any>() {
    /**
     * Injected by Dagger in init; its currency is appended to every price string the rows show.
     */
    @Inject lateinit var city: City

    /**
     * Shared by all view holders and reassigned on each bind, so it only refers to the most
     * recently bound row's skeleton.
     */
    private lateinit var skeleton: Skeleton

    init {
        EdaApp.DAGGER.appComponent.inject(this)
    }

    /**
     * The adapter data is cast to List<Any>, so data of any other type throws ClassCastException.
     */
    override fun isForViewType(items: Any, position: Int): Boolean {
        return isOrderItem(items as List<Any>,position)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ItemViewHolder(parent.inflate(R.layout.skeleton_item))
    }

    override fun onBindViewHolder(items: Any, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        bindOrderItem(items as List<Any>, position, viewHolder, payloads)
    }

    protected fun isOrderItem(items: List<Any>, position: Int): Boolean {
        return items[position] is OrderItem
    }

    /**
     * Payloads are ignored and every update rebinds fully; isLast is true only for the final
     * index, e.g. position 2 of a 3-item list.
     */
    protected fun bindOrderItem(items: List<Any>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (viewHolder as ItemViewHolder).bind(
                items[position] as OrderItem,
                position == items.size - 1
        )
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding by lazy { SkeletonItemBinding.bind(itemView) }

        /* Hides the skeleton once the image has been loaded */
        inner class ImageLoadListener(
                private val adapter: OrderListAdapter
        ) : RequestListener<Drawable> {
            override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
            ): Boolean {
                // Returning false leaves failure handling to Glide, and because showOriginal is
                // not called, the skeleton stays visible on a failed load.
                return false
            }

            fun onImageLoaded(
                    drawable: Drawable,
                    model: Any?,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
            ): Boolean {
                // Reveals the row content behind the mask; returning false lets Glide put the
                // drawable into the ImageView itself.
                binding.loading.showOriginal()
                return false
            }

            override fun onResourceReady(
                    resource: Drawable,
                    model: Any?,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
            ): Boolean {
                return onImageLoaded(resource, model, target, dataSource, isFirstResource)
            }
        }

        /**
         * Runs once per holder, and the flag persists through every later rebind of that holder.
         */
        init {
            /* в xml нет атрибута для strikeThru */
            binding.detailText.paintFlags =
                    binding.detailText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        fun bind(item: OrderItem, isLast: Boolean) {
            skeleton = binding.loading

            skeleton.maskCornerRadius = dpToPx(12).toFloat()
            // The mask is shown again on every bind, including rebinds of recycled rows, until the
            // new image's listener fires.
            skeleton.showSkeleton()
            Glide.with(binding.icon.context)
                .load(item.photoUrl)
                .transform(RoundedCorners(dpToPx(12)))
                .listener(ImageLoadListener(this@OrderListAdapter))
                .into(binding.icon)
            binding.title.text = item.name
            binding.caption.setTextOrHide(itemView.resources.getString(R.string.order_item_count, item.count.toString()))
            if (item.hasDiscount) {
                // Hides the discount line when the discount is 0, and the crossed-out price when
                // it equals the discounted price; with price 500 and discountPrice 500, only one
                // price shows.
                binding.subTitle.setVisible(item.discount != 0)
                binding.detailText.setVisible(item.price != item.discountPrice)
                binding.subTitle.text = itemView.resources.getString(R.string.order_item_discount, item.discount.toString())
                binding.detailText.text = itemView.resources.getString(R.string.price, item.price.formatPrice(), city.currency)
                binding.extraText.text = itemView.resources.getString(R.string.price, item.discountPrice.formatPrice(), city.currency)
            } else {
                // Both views are hidden explicitly because a recycled holder may still show them
                // from a discounted item.
                binding.subTitle.setVisible(false)
                binding.detailText.setVisible(false)
                binding.extraText.text = itemView.resources.getString(R.string.price, item.price.formatPrice(), city.currency)
            }
            // A separator is drawn under every row except the last.
            binding.underline.setVisible(!isLast)
        }
    }
}
