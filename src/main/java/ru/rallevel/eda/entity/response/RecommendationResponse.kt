/*
 * Gson-mapped recommendation reply; getData returns the items only when result is ok.
 */
package ru.rallevel.eda.entity.response

import com.google.gson.annotations.SerializedName
import ru.rallevel.eda.entity.Recommendate
import ru.rallevel.eda.entity.ServerError

data class RecommendationResponse(
    @SerializedName("result")
    val result: String,
    @SerializedName("items")
    val items: List<Recommendate>
) {
    fun getData(): List<Recommendate> {
        // Any other result throws ServerError with the fixed text server error.
        return when(result) {
            "ok" -> items
            else -> throw ServerError("server error")
        }
    }
}
