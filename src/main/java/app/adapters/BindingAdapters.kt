package app.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.Author
import com.bumptech.glide.Glide
import com.fensanix.sdk.model.pojo.message.Message
import com.fensanix.sdk.model.pojo.message.MessageStatus
import com.fensanix.sdk.ui.views.JivoRatingBar
import com.google.android.material.textfield.TextInputLayout
import image.ImageSource
import model.ImageModel
import rating.RatingFormState
import rating.RatingState
import ru.rallevel.eda.R
import status.Status

/** The chat's binding adapters (static, as the bindings call them). */
object BindingAdapters {
    @JvmStatic
    fun setImage(view: ImageView, source: ImageSource?) = setImageUrl(view, source?.url)

    @JvmStatic
    fun setImageUrl(view: ImageView, url: String?) {
        if (url.isNullOrEmpty()) {
            view.setImageDrawable(null)
        } else {
            Glide.with(view).load(url).into(view)
        }
    }

    @JvmStatic
    fun setText(view: TextView, text: String?) {
        if (view.text?.toString() != text) view.text = text
    }

    @JvmStatic
    fun setBadgeCount(view: TextView, count: Long?) {
        val value = count ?: 0
        view.visibility = if (value > 0) View.VISIBLE else View.GONE
        view.text = if (value > 99) "99+" else value.toString()
    }

    @JvmStatic
    fun setCount(view: TextView, count: Long?) {
        val value = count ?: 0
        view.visibility = if (value > 1) View.VISIBLE else View.GONE
        view.text = value.toString()
    }

    /** The status line: its first text child gets the title; hidden when the status is not shown. */
    @JvmStatic
    fun setLayoutStatus(layout: ViewGroup, status: Status?) {
        layout.visibility = if (status?.isVisible == true) View.VISIBLE else View.GONE
        (0 until layout.childCount).map { layout.getChildAt(it) }.filterIsInstance<TextView>().firstOrNull()?.text = status?.title
    }

    @JvmStatic
    fun setTitleStatus(view: TextView, status: Status?) {
        view.text = status?.title
    }

    @JvmStatic
    fun setSubtitleStatus(view: TextView, status: Status?) {
        view.text = status?.subtitle
        view.visibility = if (status?.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    @JvmStatic
    fun setMessageIcon(view: ImageView, status: MessageStatus?) {
        view.setImageResource(if (status == null || status == MessageStatus.SENDING) R.drawable.chat_sdk_ic_sending else R.drawable.chat_sdk_ic_sent)
    }

    /** A confirmed message (numeric server id) shows the sent mark; a local one the sending mark. */
    @JvmStatic
    fun setMessageIcon(view: ImageView, message: Message?) =
        setMessageIcon(view, if (message?.id?.toLongOrNull() != null) MessageStatus.SENT else MessageStatus.SENDING)

    @JvmStatic
    fun setAuthor(layout: ConstraintLayout, author: Author?) {
        layout.contentDescription = author?.name
    }

    /** Shows an uploading image in the item's image view. */
    @JvmStatic
    fun setRootModel(layout: ConstraintLayout, model: ImageModel?) {
        layout.findViewById<ImageView>(R.id.image)?.let { setImageUrl(it, model?.url) }
        layout.contentDescription = model?.caption
    }

    @JvmStatic
    fun setLayoutState(layout: TextInputLayout, valid: Boolean) {
        layout.error = if (valid) null else layout.context.getString(R.string.chat_sdk_field_invalid)
    }

    /** The rating item is shown while a rating is asked or sent; the stars show the rate. */
    @JvmStatic
    fun setRatingState(layout: ViewGroup, state: RatingState?) {
        val form = state?.ratingFormState
        layout.visibility = if (form == null || form is RatingFormState.Idle) View.GONE else View.VISIBLE
        val rate = when (form) {
            is RatingFormState.Draft -> form.rate.toIntOrNull() ?: 0
            is RatingFormState.Sent -> form.rate.toIntOrNull() ?: 0
            else -> 0
        }
        layout.findViewById<JivoRatingBar>(R.id.ratingBar)?.let { if (it.rating != rate) it.rating = rate }
        layout.findViewById<View>(R.id.submitButton)?.isEnabled = form is RatingFormState.Draft
    }

    @JvmStatic
    fun setCaptionValue(view: TextView, value: Long?) {
        view.text = view.context.getString(R.string.chat_sdk_progress, value ?: 0L)
    }

    @JvmStatic
    fun setSubtitleModel(view: TextView, model: ImageModel?) {
        view.text = model?.caption
    }
}
