package images

import android.graphics.drawable.Drawable
import android.widget.ImageView

object ImageBindingAdapters {
    @JvmStatic
    fun setImageDrawable(view: ImageView, drawable: Drawable?) = view.setImageDrawable(drawable)
}
