/*
 * Renders Action items as image cards in an adapter-delegates RecyclerView list. The delegate
 * claims any position holding an Action, inflates image_card_detail and binds through
 * ActionViewHolder. The holder fills the card, styles the badge and arrow by markBright, and
 * toggles a legal-info panel that starts hidden. Tapping the card passes the bound Action to
 * clickListener.
 */
package app.ui.adapters2

import android.os.Build
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.viewbinding.BindingInflater
import app.binding2.ImageCardDetailBinding
import app.mapper.copyToClipboard
import app.mapper.inflateLayout
import app.mapper.setVisible
import app.mapper.showActionImage
import app.mapper.showToast

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import ru.rallevel.eda.R
import ru.rallevel.eda.entity.Action

class ActionAdapterDelegate(
    private val clickListener: (Action) -> Unit,
) : AdapterDelegate<List<*>>() {

    /**
     * Chosen purely by runtime type, so an Action at any position in the mixed list is routed
     * here.
     */
    override fun isForViewType(list: List<*>, position: Int): Boolean = isActionItem(list, position)

    override fun onBindViewHolder(list: List<*>, position: Int, viewHolder: RecyclerView.ViewHolder, payloads: List<*>) {
        bindAction(list, position, viewHolder, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflateLayout(R.layout.image_card_detail)
        return ActionViewHolder(view)
    }

    protected fun isActionItem(list: List<*>, position: Int): Boolean
    = list[position] is Action

    protected fun bindAction(
        list: List<*>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<*>,
    ) {
        // The cast holds because isForViewType accepted only Action positions and every holder
        // this delegate creates is an ActionViewHolder; payloads are ignored, so partial updates
        // rebind the whole card.
        val action: Action = list[position] as Action
        (viewHolder as ActionViewHolder).bind(action)
    }

    private inner class ActionViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Set by bind; a click arriving before the first bind would hit an uninitialized property.
         */
        private lateinit var action: Action

        private val binding: ImageCardDetailBinding by lazy {
            BindingInflater.bind(ImageCardDetailBinding::class, itemView)
        }

        /**
         * Registered once per holder; the lambda reads action at click time, so it follows
         * whichever item was bound last.
         */
        init {
            itemView.setOnClickListener {
                onItemClick()
            }
        }

        fun bind(action: Action) {
            this.action = action

            binding.apply {
                thumbnail.showActionImage(action.logoUrl)
                title.text = action.dateEndAsFriendly
                subtitle.text = action.text
                // markBright is compared as a string, so only the exact text "true" selects the
                // highlighted style.
                if (action.markBright == "true") {
                    // Context.getColor needs API 23; on older devices the badge text colour is
                    // left unchanged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        badge.setTextColor(itemView.context.getColor(R.color.pink))
                    }
                    badge.setBackground(itemView.context.getDrawable(R.drawable.bg_red))
                    arrow.setBackground(itemView.context.getDrawable(R.drawable.bg_red))
                    arrow.setImageResource(R.drawable.ic_stars)
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        badge.setTextColor(itemView.context.getColor(R.color.black44))
                    }
                    badge.setBackground(itemView.context.getDrawable(R.drawable.bg_gray))
                    arrow.setBackground(itemView.context.getDrawable(R.drawable.bg_gray))
                    arrow.setImageResource(R.drawable.ic_arrow)
                }
                // An empty markLabel hides the badge; in the same way, the arrow appears only when
                // legalInfo is non-empty.
                badge.setVisible(action.markLabel != "")
                badge.text = action.markLabel
                arrow.setVisible(action.legalInfo != "")

                // Listeners are reassigned on every bind but only touch binding, so they always
                // act on this holder's own views.
                arrow.setOnClickListener {
                    showLegalInfo()
                }
                icon.setOnClickListener {
                    hideLegalInfo()
                }
                caption.text = action.legalInfo
                // Collapsed on each bind because a recycled holder may still show the panel opened
                // for a previous item.
                infoLayout.setVisible(false)
                footer.setOnClickListener {
                    copyLegalInfo()
                }
            }
        }

        private fun showLegalInfo() {
            binding.infoLayout.setVisible(true)
        }

        private fun hideLegalInfo() {
            binding.infoLayout.setVisible(false)
        }

        private fun copyLegalInfo() {
            // Copies the caption, which bind filled with legalInfo.
            itemView.context.copyToClipboard(binding.caption.text)
            itemView.context.showToast(itemView.context.getString(R.string.copied))
        }

        private fun onItemClick() {
            clickListener.invoke(action)
        }

    }

}
