/*
 * Gson-mapped review reply; the list is private, so data, which checks result, is the only read
 * path.
 */
package ru.rallevel.eda.entity.response

import com.google.gson.annotations.SerializedName
import ru.rallevel.eda.entity.Review
import ru.rallevel.eda.entity.ServerError

class ReviewsResponse(
    @SerializedName("result")
    val result: String,
    @SerializedName("reviews")
    private val reviews: List<Review>
) {
    fun data(): List<Review> {
        // Non-ok results throw ServerError with an empty message.
        if (result != "ok") throw ServerError("")
        return reviews
    }
}
