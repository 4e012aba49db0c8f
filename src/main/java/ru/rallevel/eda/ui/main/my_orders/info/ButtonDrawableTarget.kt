/*
 * Loads a payment method's image through Glide at a requested 100 by 100 pixels and, when it
 * arrives, sets it as the radio button's left drawable, with the ic_visa drawable on the right.
 */
package ru.rallevel.eda.ui.main.my_orders.info

import android.graphics.drawable.Drawable
import android.widget.RadioButton
import com.bumptech.glide.request.transition.Transition
import androidx.core.content.ContextCompat
import ru.rallevel.eda.R
import com.bumptech.glide.request.target.CustomTarget

class ButtonDrawableTarget(
    private val button: RadioButton,
    private val sheet: PaymentConfirmBottomSheet
) : CustomTarget<Drawable>(100, 100) {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        applyDrawable(resource, transition)
    }

    /**
     * Nothing is removed from the button when Glide clears the load, so the last image stays
     * shown.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    fun applyDrawable(blurResource: Drawable, transition: Transition<in Drawable>?) {
        button.setCompoundDrawablesWithIntrinsicBounds(
            blurResource,
            null,
            ContextCompat.getDrawable(sheet.context!!, R.drawable.ic_visa),
            null
        )
    }
}
