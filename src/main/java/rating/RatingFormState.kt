package rating

/** The stage of the rating form: nothing asked, asked, filled in (rate and comment), sent. */
sealed class RatingFormState {
    object Idle : RatingFormState()
    object Loading : RatingFormState()
    data class Draft(val rate: String, val comment: String? = null) : RatingFormState()
    data class Sent(val rate: String) : RatingFormState()
}
