/*
 * Renders dish rows in a catalog or cart list with name, description, photo, prices and quantity
 * in the cart. Each holder keeps the last bound DishItem. Its plus and minus icons send ADD or
 * DELETE for that dish to the injected CartInteractor and pulse the count label. When the item has
 * no count, the holder subscribes to the interactor for it and shows the value on the main thread.
 * Prices depend on the delivery option: delivery uses the dish's own discount, and pickup applies
 * the item's pickup discount and rounds up to whole rubles.
 */
package app.adapters

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.IconTextRowBinding
import app.checkout.CartInteractor
import app.checkout.CartInteractor.Action
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import logging.ErrorLogger
import app.mapper.applyDiscount
import app.mapper.PriceTimeKt.formatPrice
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import app.mapper.inflateView
import app.mapper.loadPhoto
import app.mapper.roundUpToWholeRubles
import app.mapper.setTextOrGone
import app.mapper.setVisible
import app.viewbinding.BindingInflater
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.City
import ru.rallevel.eda.entity.DeliveryOption
import ru.rallevel.eda.entity.Dish
import app.adapters.CheckoutItem.DishItem

/**
 * highlightVip turns on the gray background for VIP dishes. When it is false, every row uses the
 * normal catalog background.
 */
class CartItemDelegate(
        private val clickListener: (DishItem) -> Unit,
        private val highlightVip: Boolean = true
) : AdapterDelegate<List<CheckoutItem>>() {
    @Inject
    lateinit var interactor: CartInteractor

    @Inject
    lateinit var city: City

    /**
     * Injection runs when the delegate is built, so interactor and city are set before any holder
     * is created or bound.
     */
    init {
        EdaApp.DAGGER.appComponent.inject(this)
    }

    override fun isForViewType(items: List<CheckoutItem>, position: Int) = items[position] is DishItem

    override fun onBindViewHolder(items: List<CheckoutItem>, position: Int, holder: RecyclerView.ViewHolder,
                                  payloads: MutableList<Any>) {
        (holder as DishViewHolder).bind(items[position] as DishItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflateView(R.layout.item_catalog_dish)
        return DishViewHolder(view)
    }

    private inner class DishViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding by lazy { BindingInflater.bind(IconTextRowBinding::class, itemView) }
        private lateinit var dishItem: DishItem
        private var countSubscription: Disposable? = null
        private lateinit var animatorSet:AnimatorSet

        /**
         * The animator is built once per holder. It scales the count label to 1.4 and back to 1 on
         * both axes over 160 ms, and it is replayed on each plus or minus tap.
         */
        init {
            val animatorSet= AnimatorSet()
            animatorSet.playSequentially(
                    ObjectAnimator.ofFloat(binding.titleText, View.SCALE_X, 1f,1.4f,1f)
            )
            animatorSet.playSequentially(
                    ObjectAnimator.ofFloat(binding.titleText, View.SCALE_Y,  1f,1.4f,1f)
            )
            animatorSet.duration = 160

            this.animatorSet = animatorSet

            binding.root.setOnClickListener { clickListener(dishItem) }
            // The strike-through flag is added once here because it stays on the reused view. The
            // label keeps it across every later bind.
            binding.oldPriceText.paintFlags = binding.oldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // Sends ADD for the bound dish. The label is not changed here; it only updates if the
            // count subscription later emits.
            binding.iconImage.setOnClickListener {
                interactor.sendAction(Action.ADD,dishItem.dish)
                animatorSet.start()
            }

            binding.arrowImage.setOnClickListener {
                interactor.sendAction(Action.DELETE,dishItem.dish)
                animatorSet.start()

            }

        }

        private fun getVipBackgroundColor(dish: Dish) =
                if (dish.vip) R.color.catalogBackgroundGray else R.color.catalogItemBackground

        private fun loadCount() {
            // Disposing the earlier subscription first stops a recycled holder from showing the
            // count of a dish it no longer displays.
            countSubscription?.dispose()
            countSubscription = interactor
                    .loadOrderById(dishItem.dish.id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ showCount(it as Int) }, { logError(it as Throwable) })
        }

        private fun logError(e: Throwable) {
            ErrorLogger.log(e)
        }

        private fun showCount(count: Int) {
            // A count of 0 or less passes null to setTextOrGone, which hides the label, and shows
            // the down arrow. A positive count shows the number with the up arrow.
            binding.titleText.setTextOrGone(if (count > 0) count.toString() else null)
            val context = itemView.context
            binding.arrowImage.setImageDrawable(getDrawable(context, if (count > 0) R.drawable.arrow_drop_up else R.drawable.arrow_drop_down   ))
        }

        /**
         * Visibility is set before any text. The discount and struck-through texts are only
         * rewritten when the two price strings differ, so a hidden view may still hold an earlier
         * row's text. The badge always gets the price the customer pays.
         */
        private fun showPrices(visible: Boolean, discount: Int?, price: String?, discountPrice: String?) {
            val context = itemView

            binding.dateText.setVisible(visible)
            binding.oldPriceText.setVisible(visible)

            if (discount != null && price != discountPrice) {
                binding.dateText.text = context.resources.
                        getString(R.string.catalog_item_title_discount, discount.toString())
            }

            if (price != null && price != discountPrice) {
                binding.oldPriceText.text = price
            }

            binding.badgeText.text = discountPrice
        }

        fun bind(dishItem: DishItem) {
            this.dishItem = dishItem
            // The background is set on every bind because a recycled view keeps whatever color its
            // previous dish gave it.
            itemView.apply {
                if (highlightVip)
                    setBackgroundColor(getColor(context, getVipBackgroundColor(dishItem.dish)))
                else
                    setBackgroundColor(getColor(context, R.color.catalogItemBackground))
            }

            // For an empty URL, clearing Glide first cancels any load still pending for the
            // previous dish before the placeholder image is set.
            if (dishItem.dish.photoUrl!!.isNotEmpty()) {
                binding.thumbImage.loadPhoto(dishItem.dish.photoUrl!!)
            } else {
                Glide.with(binding.thumbImage.context).clear(binding.thumbImage)
                binding.thumbImage.setImageDrawable(
                        getDrawable(itemView.context, R.drawable.empty_dish_photo))
            }

            binding.priceText.text = dishItem.dish.name
            binding.subtitleText.setTextOrGone(dishItem.dish.description)

            // A positive count on the item is shown directly. Otherwise the count is fetched from
            // the interactor, and the view updates when it arrives.
            if (dishItem.countDish > 0) {
                countSubscription?.dispose()
                countSubscription = null
                binding.titleText.setTextOrGone(dishItem.countDish.toString())
                val context = itemView.context
                binding.arrowImage.setImageDrawable(getDrawable(context, R.drawable.arrow_drop_up))
            } else {
                loadCount()
            }

            if (dishItem.deliveryOption == DeliveryOption.DELIVERY) {
                val discount = when {
                    dishItem.dish.hasDiscount -> dishItem.dish.discount
                    else -> null
                }

                val price = itemView.resources.getString(R.string.catalog_dish_price,
                        formatPrice(dishItem.dish.price), city.currency)

                // Without a discount this formats the full price, so price and discountPrice are
                // equal strings and the discount views stay hidden.
                val discountPrice = when {
                    dishItem.dish.hasDiscount -> itemView.resources.getString(R.string.catalog_dish_price,
                            formatPrice(dishItem.dish.discountPrice), city.currency)
                    else -> itemView.resources.getString(R.string.catalog_dish_price,
                            formatPrice(dishItem.dish.price), city.currency)
                }

                // Comparing the formatted strings also hides the discount when both prices format
                // the same. For example, a discount of 10 whose discounted price formats like the
                // full price shows only the badge.
                val visible = discount != 0 && price != discountPrice

                showPrices(dishItem.dish.hasDiscount && visible, discount, price, discountPrice)
            } else {
                val discount = dishItem.pickupDiscount
                val price = itemView.resources.getString(R.string.catalog_dish_price,
                        formatPrice(dishItem.dish.price), city.currency)

                // The discounted pickup price is rounded up to whole rubles before formatting. A
                // rounded value that formats the same as the full price still counts as no
                // discount.
                val discountPrice = if (dishItem.pickupDiscount != null) {
                    val priceWithDiscount = applyDiscount(dishItem.dish.price, dishItem.pickupDiscount)
                    itemView.resources.getString(R.string.catalog_dish_price,
                            formatPrice(priceWithDiscount.roundUpToWholeRubles()), city.currency)
                } else {
                    itemView.resources.getString(R.string.catalog_dish_price,
                            formatPrice(dishItem.dish.price), city.currency)
                }

                // Shown only for a non-null, non-zero pickup discount that changes the displayed
                // price.
                val visible = (dishItem.pickupDiscount != null && discount != 0)
                        && price != discountPrice

                showPrices(visible, discount, price, discountPrice)
            }
        }
    }
}
