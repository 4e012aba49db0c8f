/*
 * Holds the rating form's state for a chat and moves it through Idle, Loading, Draft and Sent.
 * Every method queues its change through updateStateInRepositoryThread, so the changes run in
 * order on the repository thread. The chat id being rated is kept in storage: loadRating saves it,
 * and dismiss, clear and close set it to an empty string. The expected order is loadRating, then
 * setRate, an optional setComment, and then dismiss.
 */
package rating

import com.fensanix.sdk.model.pojo.rate.RateSettings
import com.fensanix.sdk.model.pojo.socket.SocketMessage
import com.fensanix.sdk.model.repository.rating.Rating
import com.fensanix.sdk.model.repository.rating.RatingRepository
import com.fensanix.sdk.socket.transmitter.Transmitter
import com.fensanix.sdk.support.async.Schedulers
import com.squareup.moshi.Moshi
import core.StateHolder
import statesource.ProfileStateSource
import storage.KeyValueStorage
import javax.inject.Inject

internal class RatingRepositoryImpl @Inject constructor(
	schedulers: Schedulers,
	private val storage: KeyValueStorage,
	private val transmitter: Transmitter,
	private val moshi: Moshi
) : StateHolder<RatingState>(schedulers, "Rating", RatingState()), RatingRepository {

	override fun getScope(): ProfileStateSource = observableState()

	override fun loadRating(chatId: String) {
		updateStateInRepositoryThread {
			// A blank chat id stops the whole update, so neither the state nor the stored id
			// changes.
			filter { chatId.isNotBlank() }

			update { state ->
                state.copy(ratingFormState = RatingFormState.Loading, timestamp = System.currentTimeMillis() / 1000)
			}

            sideEffect { storage.setRatingChatId(chatId) }
		}
	}

	// Sends the drafted rating over the socket and marks it as sent.
	override fun dismiss() {
		updateStateInRepositoryThread {
			filter { state -> state.ratingFormState is RatingFormState.Draft }
			update { state ->
                val draft = state.ratingFormState as RatingFormState.Draft
                // A null comment is sent as an empty string.
                val rating = Rating(draft.rate, draft.comment.orEmpty())
                val ratingJson = moshi.adapter(Rating::class.java).toJson(rating)
                val message = SocketMessage.rating(
                    ratingJson,
                    storage.getChatId()
                )
                transmitter.sendMessage(message)

                // Sent keeps only the rate, and the comment is dropped from the state.
                state.copy(ratingFormState = RatingFormState.Sent(draft.rate))
			}

            sideEffect { storage.setRatingChatId("") }
		}
	}

	override fun clear() {
		updateStateInRepositoryThread {
			update {
                storage.setRatingChatId("")

                it.copy(ratingFormState = RatingFormState.Idle)
			}
		}
	}

	override fun close() {
		updateStateInRepositoryThread {
			update { state ->
                storage.setRatingChatId("")

                state.copy(ratingFormState = RatingFormState.Idle)
			}
		}
	}

	override fun setRate(rate: String) {
		updateStateInRepositoryThread {
			update { state ->
                when (state.ratingFormState) {
                    is RatingFormState.Loading -> state.copy(ratingFormState = RatingFormState.Draft(rate))
                    is RatingFormState.Draft -> state.copy(ratingFormState = state.ratingFormState.copy(rate = rate))
                    else -> state
                }
			}
		}
	}

	override fun setRateSettings(rateSettings: RateSettings?) {
		updateStateInRepositoryThread {
			update { state ->
				state.copy(rateSettings = rateSettings)
			}
		}
	}

    override fun setComment(comment: String) {
        updateStateInRepositoryThread {
            // A comment that arrives before any rate is ignored, because there is no Draft to hold
            // it yet.
            filter { state -> state.ratingFormState is RatingFormState.Draft }
            update { state ->
                val draft = state.ratingFormState as RatingFormState.Draft
                state.copy(ratingFormState = draft.copy(comment = comment))
            }
        }
    }
}
