/*
 * Renders Action items of a delegated list as image cards with a company title, text, a styled
 * mark label and a hidden legal-info panel. onCreateViewHolder inflates action_item, and
 * onBindViewHolder casts the item and holder and calls bind, which sets the views from the action.
 * A tap on the card passes the last bound action to clickListener. The icon opens the info panel,
 * the divider closes it, and the badge copies the legal text to the clipboard.
 */
package app.ui.adapters

import app.binding2.ImageCardItemBinding
import app.viewbinding.BindingInflater
import app.mapper.inflateView
import app.mapper.setVisible
import app.mapper.copyToClipboard
import app.mapper.loadImage
import app.mapper.showToast
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.Action

class ActionListAdapter(
    private val clickListener: (Action) -> Unit
    ): AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int) = items[position] is Action

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) = (holder as ActionViewHolder).bind(items[position] as Action)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ActionViewHolder(parent.inflateView(R.layout.action_item))
    }

    private inner class ActionViewHolder(
        view: View
    ): RecyclerView.ViewHolder(view) {

        private val binding by lazy { BindingInflater.bind(ImageCardItemBinding::class, itemView) }

        /**
         * Set by bind. The single click listener from init reads it at tap time, so a recycled
         * holder reports the action it now shows.
         */
        private lateinit var action: Action

        init {
            view.setOnClickListener {
                clickListener.invoke(action)
            }
        }

        fun bind(action: Action) {
            this.action = action
            with (binding) {
                this.thumbnail.loadImage(action.logoUrl)

                title.text = action.companyName
                title.setVisible(action.companyName.isNotEmpty())

                caption.text = action.text

                // markBright is compared as a string, so only the exact text "true" selects the
                // bordered style with ic_basket_neg; any other value gets the badge style.
                if (action.markBright == "true") {
                    // Context.getColor(int) exists from API 23, so on older versions the subtitle
                    // text color is not set here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        subtitle.setTextColor(itemView.context.getColor(R.color.primary_dark))
                    }
                    subtitle.background = itemView.context.getDrawable(R.drawable.text_border)
                    icon.background = itemView.context.getDrawable(R.drawable.text_border)
                    icon.setImageResource(R.drawable.ic_basket_neg)
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        subtitle.setTextColor(itemView.context.getColor(R.color.white))
                    }
                    subtitle.background = itemView.context.getDrawable(R.drawable.bg_badge)
                    icon.background = itemView.context.getDrawable(R.drawable.bg_badge)
                    icon.setImageResource(R.drawable.ic_basket_pos)
                }

                subtitle.setVisible(action.markLabel != "")
                subtitle.text = action.markLabel

                // Hidden on every bind so that a panel opened on a recycled row does not stay open
                // for the next action.
                infoLayout.setVisible(false)
                icon.setVisible(action.legalInfo != "")
                icon.setOnClickListener {
                    infoLayout.setVisible(true)
                }
                divider.setOnClickListener {
                    infoLayout.setVisible(false)
                }
                price.text = action.legalInfo
                badge.setOnClickListener {
                    // Reads price.text at tap time, which holds this action's legalInfo from the
                    // line above.
                    itemView.context.copyToClipboard(price.text)
                    itemView.context.showToast(itemView.context.getString(R.string.info_copied))
                }
            }
        }
    }
}
