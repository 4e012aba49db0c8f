package com.fensanix.sdk.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

/** Five star images (its children); a click on the n-th star sets the rating to n. */
class JivoRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var rating: Int = 0
        set(value) {
            field = value
            stars().forEachIndexed { index, star -> star.isSelected = index < value; star.alpha = if (index < value) 1f else 0.4f }
        }

    var onRatingChanged: ((Int) -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        stars().forEachIndexed { index, star ->
            star.setOnClickListener {
                rating = index + 1
                onRatingChanged?.invoke(rating)
            }
        }
        rating = 0
    }

    private fun stars(): List<ImageView> = (0 until childCount).map { getChildAt(it) }.filterIsInstance<ImageView>()
}
