/*
 * Adapter delegate that draws a Company as a colored card with a cover image. It claims a Company
 * only while showBackgroundImages is on and the company has a non-empty backgroundUrl; otherwise
 * another delegate can take the item. The host sets showBackgroundImages, deliveryOption and the
 * user coordinates. The first is read when view types are resolved, and the rest are read when a
 * holder binds. bind fills the logo, tag, rating, today's opening text, payment text, promotion
 * header, discount footer and a distance block whose alignment depends on other views. A click
 * anywhere on the card reports the company from the most recent bind.
 */
package app.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.cardview.widget.CardView
import app.mapper.visible
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CardItemBinding
import app.mapper.formatDistance
import app.mapper.formatWorkSchedule
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import app.mapper.inflate
import app.mapper.loadImage
import app.mapper.setVisible
import app.viewbinding.BindingInflater
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.entity.DeliveryOption
import kotlin.math.roundToInt
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.ZoneId

class CompanyWithBackgroundAdapter(
    private val clickListener: (Company) -> Unit,
) : AdapterDelegate<List<Any>>() {

    /**
     * This flag changes which positions this delegate claims, so rows already laid out keep their
     * type until the adapter re-resolves view types.
     */
    var showBackgroundImages: Boolean = false
    /**
     * The distance block is shown only when this is not DELIVERY.
     */
    var deliveryOption: DeliveryOption = DeliveryOption.DELIVERY
    var userLatitude: Double? = null
    var userLongitude: Double? = null

    override fun isForViewType(items: List<Any>, position: Int) = isCompanyWithBackground(items, position)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        CompanyWithBackgroundViewHolder(parent.inflate(R.layout.card_item))

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) = bindCompany(items, position, holder, payloads)

    private fun bindCompany(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as CompanyWithBackgroundViewHolder).bind(items[position] as Company)
    }

    /**
     * The non-empty check here is what lets bind read backgroundUrl with !!.
     */
    private fun isCompanyWithBackground(items: List<Any>, position: Int): kotlin.Boolean {
        return items[position].let {
            it is Company && showBackgroundImages && !it.backgroundUrl.isNullOrEmpty()
        }
    }

    private inner class CompanyWithBackgroundViewHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view) {

        /**
         * A getter, so each access reads the current time. The fixed UTC+9 zone decides which
         * weekday counts as today.
         */
        private val moscowClock get() = ZonedDateTime.now(ZoneId.of("UTC+9"))

        private val binding by lazy { BindingInflater.bind(CardItemBinding::class, view) }

        /**
         * Set by bind and read by the card click listener installed in init.
         */
        private lateinit var company: Company

        init {
            view.setOnClickListener { clickListener(company) }
        }

        fun bind(company: Company) {
            this.company = company
            val view = itemView as CardView
            val context = view.context
            // The card color is picked from flags: blocked wins over vip, and neither flag gives
            // the default color.
            view.setCardBackgroundColor(getColor(context, getCardColorRes(company)))

            //  images
            binding.coverImage.loadImage(company.backgroundUrl!!)
            // With no logo, the Glide request on this recycled view is cleared first. Otherwise an
            // earlier load could finish and overwrite the placeholder drawable.
            if (company.logoUrl.isNotEmpty()) {
                binding.badgeImage.loadImage(company.logoUrl, true)
            } else {
                Glide.with(binding.badgeImage.context).clear(binding.badgeImage)
                binding.badgeImage.setImageDrawable(getDrawable(view.context, R.drawable.background_card_logo))
            }

            val kitchens = company.tag

            if (!company.hideTags && kitchens != null) {
                binding.extraText.setVisible(true)
                binding.extraText.text = kitchens.name
            } else {
                binding.extraText.setVisible(false)
            }

            binding.bodyLayout.setVisible(company.canPayOnline)
            binding.countText.text = company.name

            binding.ratingBar.setVisible(!company.hideRate)
            binding.ratingBar.setRating(company.avgRate.roundToInt())
            binding.priceText.setVisible(!company.hideRate)
            binding.priceText.text = "(${company.rateCount})"

            binding.authorText.text = company.kitchens

            // dayOfWeek.value runs from 1 for Monday to 7 for Sunday, so this yields 0 to 6. For
            // example, Wednesday gives 2. workingHours entries must use the same numbering.
            val currentDay = moscowClock.dayOfWeek.value - 1
            val currentWorkingDay = company.workingHours.find { it.dayOfWeek == currentDay }

            val workingTimeText: String

            val start = currentWorkingDay?.start
            val end = currentWorkingDay?.end

            // Having no entry for today, or a null bound, shows closed. Both bounds at 0 shows
            // around the clock. Any other pair shows the full workTimes schedule, not only today's
            // hours.
            if (start != null && end != null) {
                if (start != 0 || end != 0) {
                    workingTimeText = formatWorkSchedule(company.workTimes)
                } else {
                    workingTimeText = context.getString(R.string.text_company_list_company_around_the_clock)
                }
            } else {
                workingTimeText = view.resources.getString(R.string.closed)
            }

            binding.moreText.text = workingTimeText

            //  texts
            binding.descriptionText.text = view.resources.getString(if (company.card) R.string.pay_by_online else R.string.pay_required)

            // The elvis branch runs only when action is null, because the let block returns Unit,
            // which is non-null.
            company.action?.let {
                binding.headerLayout.setVisible(true)
                binding.titleText.text = it.dateEndAsFriendly
                binding.dateText.text = it.text
            } ?: binding.headerLayout.setVisible(false)


            // Null and zero discounts both give empty text and a hidden footer. A non-zero value
            // is formatted as a string.
            binding.locationText.text = company.pickupDiscount
                ?.takeIf { it != 0 }
                ?.let {
                    view.resources.getString(R.string.profile_prescription_information_description, it.toString())
                }
                   ?: ""
            binding.footerLayout.setVisible(company.pickupDiscount?.takeIf { it != 0 }?.let { true } ?: false)

            //  distance
            val latitude = userLatitude
            val longitude = userLongitude
            if (latitude != null && longitude != null) {
                when {
                    // This needs pickup-style mode and a non-null distance. Otherwise the block is
                    // hidden.
                    deliveryOption != DeliveryOption.DELIVERY && company.distance(latitude, longitude) != null -> {
                        binding.detailsLayout.setVisible(true)
                        binding.nameText.text = formatDistance(company.distance(latitude, longitude))
                        // The block is aligned to actionsLayout while priceText is visible, which
                        // holds when the rating is shown, and to headerLayout otherwise.
                        // Reassigning the mutated params makes the view apply the new rule.
                        val params = (binding.detailsLayout.layoutParams as RelativeLayout.LayoutParams).apply {
                            addRule(RelativeLayout.ALIGN_BOTTOM, R.id.actionsLayout.takeIf { binding.priceText.visible }
                                ?: R.id.headerLayout)
                        }
                        binding.detailsLayout.layoutParams = params
                    }
                    else -> binding.detailsLayout.setVisible(false)
                }
            } else binding.detailsLayout.setVisible(false)
        }

        @ColorRes
        private fun getCardColorRes(company: Company): Int {
            return when {
                company.blocked -> R.color.grey
                company.vip -> R.color.colorVip
                else -> R.color.prescription
            }
        }

    }
}
