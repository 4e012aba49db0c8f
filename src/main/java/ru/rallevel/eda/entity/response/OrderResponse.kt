/*
 * Gson-mapped single-order reply; getData returns the order on ok and otherwise throws
 * ServerError.
 */
package ru.rallevel.eda.entity.response

import com.google.gson.annotations.SerializedName
import ru.rallevel.eda.entity.Order
import ru.rallevel.eda.entity.ServerError

class OrderResponse(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("result")
    val result: String,
    @SerializedName("order")
    val order: Order
) {
    fun getData(): Order {
        return when(result) {
            "ok" -> order
            else -> if (message == "bad auth") {
                throw ServerError(message)
            } else {
                throw ServerError("server error")
            }
        }
    }
}
