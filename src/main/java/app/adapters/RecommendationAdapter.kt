/*
 * A list delegate that draws each Recommendate item as a dish tile with a quantity counter tied to
 * the cart. Its dependencies are injected when the adapter is built, so every holder can use the
 * cart interactor and the city. bind turns the recommendation into a Dish and wires the image and
 * button clicks. Each click sends a cart action, pulses the counter, calls the matching
 * constructor callback, then reloads the dish quantity with a local delta added. Each holder keeps
 * the last shown quantity, and that value decides whether the button removes or adds.
 */
package app.adapters

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImageTextBinding
import app.checkout.CartInteractor
import app.mapper.formatPrice
import app.mapper.getDrawableCompat
import app.mapper.inflateView
import app.mapper.loadImageSimple
import app.mapper.setTextOrGone
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import logging.ErrorLogger
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.City
import ru.rallevel.eda.entity.Dish
import ru.rallevel.eda.entity.Recommendate
import app.viewbinding.BindingInflater

class RecommendationAdapter(
    private val clickAddBtnListener: () -> Unit,
    private val clickDelBtnListener: () -> Unit,
) : AdapterDelegate<List<Any>>() {

    @Inject
    lateinit var interactor: CartInteractor

    @Inject
    lateinit var city: City

    init {
        // Runs before any holder is created, so the lateinit fields are set before bind uses them.
        EdaApp.DAGGER.appComponent.inject(this)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is Recommendate
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflateView(R.layout.image_text)

        return RecommendationViewHolder(view)
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (viewHolder as RecommendationViewHolder).bind(items[position] as Recommendate)
    }

    private inner class RecommendationViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val binding: ImageTextBinding by lazy { createBinding() }

        private lateinit var recommendation: Recommendate

        /**
         * Holds only the latest quantity load; it is disposed before a new one starts so a late
         * result for an older item cannot overwrite the current one.
         */
        private var disposable: Disposable? = null
        /**
         * The last quantity shown, which is 0 until the first load finishes.
         */
        private var count = 0
        private lateinit var animatorSet: AnimatorSet

        init {
            with(binding) {
                // Each playSequentially call adds a single animator with no link to the other, so
                // the X and Y scaling run together: 1 to 1.4 and back over 160 ms.
                animatorSet = AnimatorSet().apply {
                    playSequentially(
                        ObjectAnimator.ofFloat(
                            time,
                            View.SCALE_X,
                            1f,
                            1.4f,
                            1f
                        )
                    )
                    playSequentially(
                        ObjectAnimator.ofFloat(
                            time,
                            View.SCALE_Y,
                            1f,
                            1.4f,
                            1f
                        )
                    )
                    setDuration(160)
                }
            }
        }

        private fun onAddClick(dish: Dish) {
            // Order matters: the action is sent first, then the counter pulses and the callback
            // fires, and the quantity is reloaded with +1 on top of the loaded value.
            interactor.sendAction(CartInteractor.Action.ADD, dish)
            animatorSet.start()
            clickAddBtnListener()
            updateCount(1)
        }

        private fun onDeleteClick(dish: Dish) {
            interactor.sendAction(CartInteractor.Action.DELETE, dish)
            animatorSet.start()
            clickDelBtnListener()
            updateCount(-1)
        }

        private fun createBinding(): ImageTextBinding {
            return BindingInflater.bind(ImageTextBinding::class, itemView)
        }

        private fun updateCount(add: Int) {
            disposable?.dispose()
            // The loaded value is cast to Int and the delta is added, e.g. a loaded 2 with add 1
            // shows 3; bind passes 0 so the loaded value is shown unchanged.
            disposable = interactor.loadOrderById(recommendation.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                        onCountLoaded(add, it as Int)
                }, {
                        onCountError(it as Throwable)
                })
        }

        private fun onCountLoaded(add: Int, count: Int) {
            val totalCount = count + add
            this.count = totalCount
            with(binding) {
                // Zero or a negative total hides the number and shows the plus icon; a positive
                // total shows the number with the counter icon.
                time.setTextOrGone(if (totalCount > 0) "$totalCount" else null)
                more.setImageDrawable(
                    itemView.context.getDrawableCompat(
                        when {
                            totalCount > 0 -> R.drawable.counter
                            else -> R.drawable.plus
                        }
                    )
                )
            }
        }

        private fun onCountError(throwable: Throwable) {
            // Failures are only logged, so the counter keeps whatever it showed before.
            ErrorLogger.log(throwable)
        }

        fun bind(recommendation: Recommendate) {
            this.recommendation = recommendation

            // entries without a name or id are left unbound
            if (recommendation.name == "" || recommendation.id == 0) {
                // Disposing here stops a load begun for the item this holder showed before from
                // filling in this placeholder entry; clicks are also removed so it cannot change
                // the cart.
                disposable?.dispose()
                with(binding) {
                    avatar.setOnClickListener(null)
                    more.setOnClickListener(null)
                    title.text = ""
                    subInfo.text = ""
                    time.setTextOrGone(null)
                    Glide.with(image.context).clear(image)
                }
                return
            }

            val recommendate = Dish(
                recommendation.id,
                recommendation.name,
                recommendation.companyId,
                recommendation.categoryId,
                recommendation.photo,
                recommendation.photoUrl,
                recommendation.description,
                recommendation.price,
                recommendation.ordersCount,
                recommendation.discountPrice,
                recommendation.hasDiscount,
                recommendation.discount,
                recommendation.vip,
                recommendation.blocked,
                true
            )

            with(binding) {
                avatar.setOnClickListener { onAddClick(recommendate) }
                // Removes when the last shown quantity is above 0, otherwise adds; before the
                // first load completes it always adds.
                more.setOnClickListener { if (count > 0) onDeleteClick(recommendate) else onAddClick(recommendate) }

                if (recommendation.photoUrl.isNotEmpty()) image.loadImageSimple(recommendation.photoUrl)
                else {
                    Glide.with(image.context).clear(image)
                    image.setImageDrawable(
                        itemView.context.getDrawableCompat(
                            R.drawable.placeholder_360
                        )
                    )
                }

                title.text = recommendation.name
                // Loads the current cart quantity so a recycled holder does not keep the previous
                // dish's counter.
                updateCount(0)

                // The price line combines the formatted price with the currency from the injected
                // city.
                subInfo.text = itemView.resources.getString(
                    R.string.price_and_currency,
                    recommendation.price.formatPrice(),
                    city.currency
                )
            }
        }
    }
}
