package app.model

/** Who wrote a message: name and photo URL. */
data class Author(val name: String, val photo: String = "")
