package app.rating

import androidx.lifecycle.LiveData
import com.fensanix.sdk.model.repository.rating.RatingRepository
import rating.RatingState

/**
 * The rating item: the rating form's state; the stars set the rate, submit sends it with the comment typed so far
 * ([typedComment]), close drops it.
 */
class RatingViewModel(private val ratingRepository: RatingRepository, private val typedComment: () -> String? = { null }) {
    fun ratingState(): LiveData<RatingState> = ratingRepository.getScope().asLiveData()

    fun rate(stars: Int) = ratingRepository.setRate(stars.toString())

    fun comment(text: String) = ratingRepository.setComment(text)

    fun submit() {
        typedComment()?.let { comment(it) }
        ratingRepository.dismiss()
    }

    fun close() = ratingRepository.close()
}
