/*
 * Represents a titled message with a type tag and a timestamp.
 */
package ru.rallevel.eda.entity

data class Message(
    val title: String,
    val body: String,
    val type: String,
    val time: Long
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and copy resets it
     * to 0.
     */
    var postId: Int = 0 // идентификатор поста
    /**
     * toInt keeps the low 32 bits, so time 4294967297 gives id 1.
     */
    val id: Int = time.toInt()

    object Type {
        const val DEFAULT = "default"
        const val ORDER_REVIEW = "order_review"
    }
}
