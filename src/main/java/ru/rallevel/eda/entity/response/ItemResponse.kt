/*
 * Gson-mapped single-dish reply whose data method returns the dish only when result is ok.
 */
package ru.rallevel.eda.entity.response

import com.google.gson.annotations.SerializedName
import ru.rallevel.eda.entity.Dish
import ru.rallevel.eda.entity.ServerError

class ItemResponse(
    @SerializedName("result")
    val result: String,
    @SerializedName("item")
    val item: Dish
) {
    fun data(): Dish {
        // Any other result throws ServerError with an empty message.
        if (result != "ok") throw ServerError("")
        return item
    }
}
