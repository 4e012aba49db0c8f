/*
 * Adapter delegate for a mixed List<Any> that claims every position holding a Company and draws it
 * into the review_item layout. The host sets userLatitude and userLongitude, and the holder reads
 * them at bind time to show or hide the distance row. Each holder sets its click listeners once in
 * init. Those listeners read the company stored by the latest bind, so bind must run on a holder
 * before any of its views can be clicked.
 */
package app.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ReviewItemBinding
import app.mapper.formatDistance
import app.mapper.inflate
import app.mapper.loadImage
import app.mapper.setTextOrHide
import app.mapper.setVisible
import app.viewbinding.BindingInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.Action
import ru.rallevel.eda.entity.Company
import kotlin.math.roundToInt

class CompanyListAdapter(
    private val clickListener: (Action) -> Unit,
    private val deliveryInfoListener: (String) -> Unit
) : AdapterDelegate<List<Any>>() {

    /**
     * The distance row shows only when both coordinates are non-null. A change reaches only
     * holders that are bound after it.
     */
    var userLatitude: Double? = null
    var userLongitude: Double? = null

    /**
     * Any Company matches here regardless of its fields, so which delegate draws a Company depends
     * on how this delegate and any other Company delegate are registered.
     */
    override fun isForViewType(items: List<Any>, position: Int) = isCompanyItem(items, position)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        CompanyViewHolder(parent.inflate(R.layout.review_item))

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) = bindCompany(items, position, holder, payloads)

    private fun bindCompany(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as CompanyViewHolder).bind(items[position] as Company)
    }

    private fun isCompanyItem(items: List<Any>, position: Int) = items[position] is Company

    private inner class CompanyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Created lazily on first access, which happens in the init block, so the views are bound
         * as soon as the holder exists.
         */
        private val binding by lazy { BindingInflater.bind(ReviewItemBinding::class, itemView) }
        /**
         * Replaced on every bind so that recycled holders report the company they currently show.
         * Reading it before the first bind throws UninitializedPropertyAccessException.
         */
        private lateinit var company: Company

        init {
            // detailText is shown only when action is non-null (see bind), and the !! here relies
            // on that.
            binding.detailText.setOnClickListener { clickListener(company.action!!) }
            // priceText is hidden when deliverText is empty, so this listener only fires with
            // non-empty text.
            binding.priceText.setOnClickListener { deliveryInfoListener(company.deliverText) }
        }

        fun bind(company: Company) {
            this.company = company
            val context = itemView.context

            binding.photoView.loadImage(company.logoUrl, true)

            binding.captionText.text = company.name

            // The rating bar and the count share the hideRate flag. The average is rounded to a
            // whole star, for example 3.5 becomes 4 and 3.49 becomes 3.
            binding.ratingBar.setVisible(!company.hideRate)
            binding.timeText.setVisible(!company.hideRate)
            binding.ratingBar.setRating(company.avgRate.roundToInt())
            binding.timeText.text = "(${company.rateCount})"

            val kitchens = company.tag

            // The tag row needs both tags not hidden and a tag present. If either condition fails,
            // the row is hidden.
            if (!company.hideTags && kitchens != null) {
                binding.titleText.setVisible(true)
                binding.titleText.text = kitchens.name
            } else {
                binding.titleText.setVisible(false)
            }

            // Visibility follows canPayOnline, while the payment label below is chosen by the
            // separate card flag.
            binding.tagsLayout.setVisible(company.canPayOnline)
            binding.subtitleText.text = context.getString(if (company.card) R.string.pay_by_online else R.string.pay_required)

            binding.priceText.setVisible(company.deliverText.isNotEmpty())

            binding.detailText.setVisible(company.action != null)

            binding.dateText.setTextOrHide(company.importantInfo)

            // The vars are copied to locals so the null checks can smart-cast them.
            val latitude = userLatitude
            val longitude = userLongitude

            if (latitude != null && longitude != null) {
                // A null distance hides the row, even when the user's position is known.
                if (company.distance(latitude, longitude) != null) {
                    binding.infoLayout.setVisible(true)
                    binding.countText.text = formatDistance(company.distance(latitude, longitude))
                } else {
                    binding.infoLayout.setVisible(false)
                }
            } else {
                binding.infoLayout.setVisible(false)
            }

            // Null and zero discounts both give empty text. For example, a discount of 10 formats
            // the string resource with "10".
            binding.statusText.text = company.pickupDiscount
                ?.takeIf { it != 0 }
                ?.let {
                    context.resources
                        .getString(R.string.profile_prescription_information_description, it.toString())
                }
                ?: ""
            // The footer uses the same rule as the text: visible only for a non-null, non-zero
            // discount.
            binding.footerLayout.setVisible(company.pickupDiscount?.takeIf { it != 0 }?.let { true } ?: false)
        }
    }
}
