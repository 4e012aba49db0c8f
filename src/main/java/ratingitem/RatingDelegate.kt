package ratingitem

import app.binding.RatingDialogBinding
import app.rating.RatingViewModel
import com.fensanix.sdk.model.repository.rating.RatingRepository
import com.fensanix.sdk.ui.chat.BindingDelegate
import rating.RatingState
import res.LayoutIds
import storage.KeyValueStorage
import javax.inject.Inject

/** The chat rating form: stars, a comment, send and close. */
class RatingDelegate @Inject constructor(
    private val storage: KeyValueStorage,
    private val ratingRepository: RatingRepository
) : BindingDelegate<RatingState, RatingDialogBinding>(LayoutIds.ratingDialog, RatingState::class.java) {
    override fun bind(binding: RatingDialogBinding, item: RatingState) {
        // The comment is read when the form is sent (the input keeps its focus when the send button is tapped)
        val viewModel = RatingViewModel(ratingRepository) { binding.messageInput.text?.toString() }
        binding.setViewModel(viewModel)
        binding.ratingBar.onRatingChanged = { viewModel.rate(it) }
    }
}
