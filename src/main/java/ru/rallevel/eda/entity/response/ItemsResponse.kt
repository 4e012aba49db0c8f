/*
 * Gson-mapped dish list reply; data returns the items only when result is ok.
 */
package ru.rallevel.eda.entity.response

import com.google.gson.annotations.SerializedName
import ru.rallevel.eda.entity.Dish
import ru.rallevel.eda.entity.ServerError

class ItemsResponse(
    @SerializedName("result")
    val result: String,
    @SerializedName("items")
    val items: List<Dish>
) {
    fun data(): List<Dish> {
        // The comparison is exact and case-sensitive; anything else throws ServerError with an
        // empty message.
        if (result != "ok") throw ServerError("")
        return items
    }
}
