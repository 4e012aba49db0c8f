package model

/** An image with its caption, as shown by upload and file items. */
data class ImageModel(val url: String, val caption: String = "")
