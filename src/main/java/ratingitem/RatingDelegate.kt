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
        val viewModel = RatingViewModel(ratingRepository)
        binding.setViewModel(viewModel)
        binding.ratingBar.onRatingChanged = { viewModel.rate(it) }
        binding.messageInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) viewModel.comment(binding.messageInput.text?.toString().orEmpty())
        }
    }
}
