package image

/** An image to show: a URL (remote or local content), or none. */
data class ImageSource(val url: String) {
    val isEmpty: Boolean get() = url.isEmpty()
}
