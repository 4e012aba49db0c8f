/*
 * Draws a five-star rating from five image views and reports user taps. Tapping star n calls
 * setRating(n) to light stars 1 to n and then passes n to the registered listener. A setRating
 * call from code only redraws and never notifies. No rating value is kept, so the images are the
 * only record of the current rating.
 */
package ru.rallevel.eda.ui.global.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding2.RatingBarBinding
import app.mapper.getColorCompat
import ru.rallevel.eda.R

class EdaRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)  : FrameLayout(context, attrs, defStyle), View.OnClickListener {

    /**
     * Nullable, so taps made before a listener is set only redraw the stars.
     */
    private var ratingListener: OnRatingChangedListener? = null
    
    lateinit var binding: RatingBarBinding

    init {
        binding = RatingBarBinding.inflate(LayoutInflater.from(context), this, true)
        setBackgroundColor(context.getColorCompat(R.color.bckg))
        // The view itself handles all five clicks and tells them apart by id in onClick.
        binding.image1.setOnClickListener(this)
        binding.image2.setOnClickListener(this)
        binding.image3.setOnClickListener(this)
        binding.image4.setOnClickListener(this)
        binding.image5.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Each image id maps to its star count. Any other view id gives 0, which turns every star
        // off.
        val rating = when(v.id) {
            R.id.image1 -> 1
            R.id.image2 -> 2
            R.id.image3 -> 3
            R.id.image4 -> 4
            R.id.image5 -> 5
            else -> 0
        }
        setRating(rating)
        // Called on every tap, including a tap on the star that is already selected, so the
        // listener can get the same value twice in a row.
        ratingListener?.onRatingChanged(rating)
    }

    fun setOnRatingChangedListener(onRatingChangedListener: OnRatingChangedListener?) {
        ratingListener = onRatingChangedListener
    }

    interface OnRatingChangedListener {
        fun onRatingChanged(rating: Int)
    }

    /**
     * Value n turns the first n images on and the rest off, e.g. 3 lights image1 to image3 and
     * turns off image4 and image5. Only 0 to 5 are handled; a value such as 6 or -1 matches no
     * branch and leaves the images unchanged.
     */
    fun setRating(rating: Int) {
        when (rating) {
            0 -> {
                binding.image1.setImageResource(R.drawable.ic_rating_off)
                binding.image2.setImageResource(R.drawable.ic_rating_off)
                binding.image3.setImageResource(R.drawable.ic_rating_off)
                binding.image4.setImageResource(R.drawable.ic_rating_off)
                binding.image5.setImageResource(R.drawable.ic_rating_off)
            }
            1 -> {
                binding.image1.setImageResource(R.drawable.ic_rating_on)
                binding.image2.setImageResource(R.drawable.ic_rating_off)
                binding.image3.setImageResource(R.drawable.ic_rating_off)
                binding.image4.setImageResource(R.drawable.ic_rating_off)
                binding.image5.setImageResource(R.drawable.ic_rating_off)
            }
            2 -> {
                binding.image1.setImageResource(R.drawable.ic_rating_on)
                binding.image2.setImageResource(R.drawable.ic_rating_on)
                binding.image3.setImageResource(R.drawable.ic_rating_off)
                binding.image4.setImageResource(R.drawable.ic_rating_off)
                binding.image5.setImageResource(R.drawable.ic_rating_off)
            }
            3 -> {
                binding.image1.setImageResource(R.drawable.ic_rating_on)
                binding.image2.setImageResource(R.drawable.ic_rating_on)
                binding.image3.setImageResource(R.drawable.ic_rating_on)
                binding.image4.setImageResource(R.drawable.ic_rating_off)
                binding.image5.setImageResource(R.drawable.ic_rating_off)
            }
            4 -> {
                binding.image1.setImageResource(R.drawable.ic_rating_on)
                binding.image2.setImageResource(R.drawable.ic_rating_on)
                binding.image3.setImageResource(R.drawable.ic_rating_on)
                binding.image4.setImageResource(R.drawable.ic_rating_on)
                binding.image5.setImageResource(R.drawable.ic_rating_off)
            }
            5 -> {
                binding.image1.setImageResource(R.drawable.ic_rating_on)
                binding.image2.setImageResource(R.drawable.ic_rating_on)
                binding.image3.setImageResource(R.drawable.ic_rating_on)
                binding.image4.setImageResource(R.drawable.ic_rating_on)
                binding.image5.setImageResource(R.drawable.ic_rating_on)
            }
        }
    }
}
