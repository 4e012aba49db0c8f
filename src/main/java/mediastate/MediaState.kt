package mediastate

/** What is known of a media file the agent sent. */
sealed class MediaState {
    object Loading : MediaState()
    data class Ready(val url: String, val name: String, val size: Long, val mimeType: String) : MediaState()
    data class Error(val message: String) : MediaState()
}
