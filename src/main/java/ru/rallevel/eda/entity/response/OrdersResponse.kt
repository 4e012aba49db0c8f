/*
 * Gson-mapped order list reply, read from the data key, with the same ok and bad auth handling as
 * the single-order reply.
 */
package ru.rallevel.eda.entity.response

import com.google.gson.annotations.SerializedName
import ru.rallevel.eda.entity.Order
import ru.rallevel.eda.entity.ServerError

class OrdersResponse(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("result")
    val result: String,
    @SerializedName("data")
    val orders: List<Order>
) {
    fun getData(): List<Order> {
        return when(result) {
            "ok" -> orders
            else -> if (message == "bad auth") {
                throw ServerError(message)
            } else {
                throw ServerError("server error")
            }
        }
    }
}
