/*
 * A list delegate that draws each Company item as a card in a RecyclerView and sends taps back
 * through the constructor callback. isForViewType picks which list items it takes, and
 * onCreateViewHolder inflates the card layout. onBindViewHolder casts the item and passes it to
 * the holder's bind, which fills in the logo, rating, tag, today's hours, payment label,
 * promotion, pickup discount and distance. The public fields are read again on every bind, so a
 * change to them only shows on cards bound after it.
 */
package app.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.RatingDetailsBinding
import app.mapper.formatDistance
import app.mapper.formatWorkSchedule
import app.mapper.getColorCompat
import app.mapper.getDrawableCompat
import app.mapper.inflateView
import app.mapper.loadImage
import app.mapper.visible
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.entity.DeliveryOption
import kotlin.math.roundToInt
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.ZoneId
import app.viewbinding.BindingInflater

class CompanyAdapter(
    private val clickListener: (Company) -> Unit,
) : AdapterDelegate<List<Any>>() {

    var hideWithoutBackground: Boolean = false
    /**
     * Must be set together with userLongitude; if either is null the distance block stays hidden.
     */
    var userLatitude: Double? = null
    var userLongitude: Double? = null
    /**
     * Distance is shown only when this is not DELIVERY.
     */
    var deliveryOption: DeliveryOption = DeliveryOption.DELIVERY

    /**
     * Only Company items are claimed; anything else in the list is left to other delegates.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        return if (item is Company) {
            // with the flag set, companies that have a background image are not handled here
            if (hideWithoutBackground) {
                return item.backgroundUrl.isNullOrEmpty()
            } else {
                return true
            }
        } else {
            false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflateView(R.layout.rating_detail)

        return CompanyViewHolder(view)
    }

    /**
     * The cast is safe only because isForViewType claimed this position; payloads are ignored, so
     * every bind redraws the whole card.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (viewHolder as CompanyViewHolder).bind(items[position] as Company)
    }

    private inner class CompanyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Built on first access from the holder's itemView.
         */
        private val binding: RatingDetailsBinding by lazy { createBinding() }

        /**
         * Set by bind before any tap can read it, so the click listener always reports the company
         * bound most recently.
         */
        private lateinit var company: Company

        /**
         * Despite the name, each read returns the current date-time at a fixed offset of nine
         * hours ahead of UTC.
         */
        private val timeZone get() = ZonedDateTime.now(ZoneId.of("UTC+9"))

        init {
            view.setOnClickListener(::onItemClick)
        }

        private fun onItemClick(view: View) {
            clickListener(company)
        }

        private fun createBinding(): RatingDetailsBinding {
            return BindingInflater.bind(RatingDetailsBinding::class, itemView)
        }

        @ColorRes
        private fun getBackgroundColor(company: Company): Int {
            // Blocked is checked before vip, so a company that is both blocked and VIP gets
            // firstCardBackground.
            return when {
                company.blocked -> R.color.firstCardBackground
                company.vip -> R.color.cardBackgroundVip
                else -> R.color.defaultCardBackground
            }
        }

        fun bind(company: Company) {
            this.company = company

            with(binding) {
                (itemView as CardView).run {
                    // Recomputed on every bind because recycled cards would otherwise keep the
                    // previous company's colour.
                    setCardBackgroundColor(itemView.context.getColorCompat(getBackgroundColor(company)))
                }

                when {
                    company.logoUrl.isNotEmpty() -> icon.loadImage(company.logoUrl, true)
                    else -> {
                        // Clearing the Glide request first stops a pending load for the previously
                        // bound company from replacing the placeholder.
                        Glide.with(icon.context).clear(icon)
                        icon.setImageDrawable(
                            itemView.context.getDrawableCompat(
                                R.drawable.default_company_image
                            )
                        )
                    }
                }

                label.text = company.name
                ratingBar.visible(!company.hideRate)
                comment.visible(!company.hideRate)
                // Rounded to a whole star count, e.g. 4.5 becomes 5 and 4.4 becomes 4.
                ratingBar.setRating(company.avgRate.roundToInt())
                comment.text = "(${company.rateCount})"

                val tag = company.tag

                if (company.hideTags || tag == null) {
                    status.visible(false)
                } else {
                    status.visible(true)
                    status.text = tag.name
                }

                commentLayout.visible(company.canPayOnline)
                recommend.text = company.kitchens

                // WorkTime.dayOfWeek is one less than the current day number
                val currentDay = timeZone.dayOfWeek.value - 1
                // If there are duplicate entries for a day, the first one wins; a missing entry
                // gives null, and the card shows the day-off text.
                val workingHoursForCurrentDay = company.workingHours.firstOrNull {
                    it.dayOfWeek == currentDay
                }

                // A missing start or end means a day off, and start and end both 0 means open
                // around the clock. Any other pair shows the schedule built from
                // company.workTimes, not from the matched entry.
                date.text = when {
                    workingHoursForCurrentDay?.start == null || workingHoursForCurrentDay.end == null -> {
                        itemView.resources.getString(R.string.text_company_list_company_day_off)
                    }
                    workingHoursForCurrentDay.start == 0 && workingHoursForCurrentDay.end == 0 -> {
                        itemView.context.getString(R.string.text_company_list_company_around_the_clock)
                    }
                    else -> {
                        formatWorkSchedule(company.workTimes)
                    }
                }
                footer.text = itemView.resources.getString(
                    if (company.card) {
                        R.string.label_company_card
                    } else {
                        R.string.label_company_cash
                    }
                )

                if (company.action != null) {
                    recommendLayout.visible(true)
                    orderId.text = company.action.dateEndAsFriendly
                    textDelivery.text = company.action.text
                } else {
                    recommendLayout.visible(false)
                }

                val pickupDiscount = company.pickupDiscount

                // A discount of null or 0 gives empty text and hides its layout; a value such as
                // 10 is passed to the string resource as "10".
                notRecommend.text = if (pickupDiscount != null && pickupDiscount != 0) {
                    itemView.resources.getString(
                        R.string.restaurant_pickup_discount,
                        pickupDiscount.toString()
                    )
                } else {
                    ""
                }
                notRecommendLayout.visible(pickupDiscount != null && pickupDiscount != 0)
                // Copied into locals so the null check below can smart-cast the mutable adapter
                // fields.
                val userLatitude = userLatitude
                val userLongitude = userLongitude

                if (userLatitude == null || userLongitude == null) {
                    topLayout.visible(false)
                } else {
                    // company.distance is called twice, once to check for null and once to format
                    // the result.
                    if (deliveryOption == DeliveryOption.DELIVERY ||
                        company.distance(userLatitude, userLongitude) == null
                    ) {
                        topLayout.visible(false)
                    } else {
                        topLayout.visible(true)
                        foodRating.text = formatDistance(company.distance(userLatitude, userLongitude))

                        // The bottom of topLayout lines up with ratingView when the rating comment
                        // is visible, otherwise with tagView. This relies on comment visibility
                        // having been set earlier in this same bind.
                        val layoutParams = topLayout.layoutParams as RelativeLayout.LayoutParams
                        layoutParams.addRule(
                            RelativeLayout.ALIGN_BOTTOM,
                            if (comment.visibility == View.VISIBLE) {
                                R.id.ratingView
                            } else {
                                R.id.tagView
                            }
                        )
                        // Reassigning the params applies the changed rule to the layout.
                        topLayout.layoutParams = layoutParams
                    }
                }
            }
        }
    }
}
