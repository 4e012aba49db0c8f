/*
 * Holds the rating settings, the current form stage and the time the rating loaded.
 */
package rating

import com.fensanix.sdk.model.pojo.rate.RateSettings

data class RatingState constructor(

	val rateSettings: RateSettings? = null,

	val ratingFormState: RatingFormState = RatingFormState.Idle,

	val timestamp: Long = 0

) {

	// 1 while a rating form is active, 0 when idle.
	val formStatus: Int get() =

		if (ratingFormState !is RatingFormState.Idle) 1
		else 0

}
