package ru.rallevel.eda.ui.main.my_orders.info

import android.graphics.drawable.Drawable
import android.widget.RadioButton
import com.bumptech.glide.request.transition.Transition
import compat.DrawableResources
import ru.rallevel.eda.R
import target.FixedSizeTarget

class ButtonDrawableTarget(
    private val button: RadioButton,
    private val sheet: PaymentConfirmBottomSheet
) : FixedSizeTarget<Drawable>(100, 100) {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        applyDrawable(resource, transition)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    fun applyDrawable(blurResource: Drawable, transition: Transition<in Drawable>?) {
        button.setCompoundDrawablesWithIntrinsicBounds(
            blurResource,
            null,
            DrawableResources.getDrawable(sheet.context!!, R.drawable.ic_visa),
            null
        )
    }
}
