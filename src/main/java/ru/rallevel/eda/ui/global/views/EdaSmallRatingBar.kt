/*
 * Shows a five-star rating as a row of five images, filling the first N stars for a rating of N.
 * The layout is inflated once when the view is built and kept in binding. setRating then only
 * swaps the drawable of each of the five image views, so it can be called any number of times to
 * redraw the same views.
 */
package ru.rallevel.eda.ui.global.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.ImageStripBinding2
import ru.rallevel.eda.R

class EdaSmallRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Set in init before any other member runs, so setRating can read it without a check.
     */
    lateinit var binding: ImageStripBinding2

    init {
        val inflater = LayoutInflater.from(context)
        // Passing this with attachToParent true adds the inflated strip as a child of this frame,
        // so no separate addView call is needed.
        binding = ImageStripBinding2.inflate(inflater, this, true)
    }

    /**
     * Each branch sets all five images, not only the changed ones, so the result never depends on
     * the previous rating: going from 4 to 2 turns stars three and four back to empty. A value
     * outside 0 to 5 matches no branch and leaves the images as they were.
     */
    fun setRating(rating: Int) {
        when (rating) {
            0 -> {
                binding.firstImage.setImageResource(R.drawable.ic_star_empty)
                binding.secondImage.setImageResource(R.drawable.ic_star_empty)
                binding.thirdImage.setImageResource(R.drawable.ic_star_empty)
                binding.fourthImage.setImageResource(R.drawable.ic_star_empty)
                binding.fifthImage.setImageResource(R.drawable.ic_star_empty)
            }
            1 -> {
                binding.firstImage.setImageResource(R.drawable.ic_star)
                binding.secondImage.setImageResource(R.drawable.ic_star_empty)
                binding.thirdImage.setImageResource(R.drawable.ic_star_empty)
                binding.fourthImage.setImageResource(R.drawable.ic_star_empty)
                binding.fifthImage.setImageResource(R.drawable.ic_star_empty)
            }
            2 -> {
                binding.firstImage.setImageResource(R.drawable.ic_star)
                binding.secondImage.setImageResource(R.drawable.ic_star)
                binding.thirdImage.setImageResource(R.drawable.ic_star_empty)
                binding.fourthImage.setImageResource(R.drawable.ic_star_empty)
                binding.fifthImage.setImageResource(R.drawable.ic_star_empty)
            }
            3 -> {
                binding.firstImage.setImageResource(R.drawable.ic_star)
                binding.secondImage.setImageResource(R.drawable.ic_star)
                binding.thirdImage.setImageResource(R.drawable.ic_star)
                binding.fourthImage.setImageResource(R.drawable.ic_star_empty)
                binding.fifthImage.setImageResource(R.drawable.ic_star_empty)
            }
            4 -> {
                binding.firstImage.setImageResource(R.drawable.ic_star)
                binding.secondImage.setImageResource(R.drawable.ic_star)
                binding.thirdImage.setImageResource(R.drawable.ic_star)
                binding.fourthImage.setImageResource(R.drawable.ic_star)
                binding.fifthImage.setImageResource(R.drawable.ic_star_empty)
            }
            5 -> {
                binding.firstImage.setImageResource(R.drawable.ic_star)
                binding.secondImage.setImageResource(R.drawable.ic_star)
                binding.thirdImage.setImageResource(R.drawable.ic_star)
                binding.fourthImage.setImageResource(R.drawable.ic_star)
                binding.fifthImage.setImageResource(R.drawable.ic_star)
            }
        }
    }
}
