/*
 * Gson-mapped delivery price reply; getData turns the result code into either the price list or a
 * ServerError.
 */
package ru.rallevel.eda.entity.response

import com.google.gson.annotations.SerializedName
import ru.rallevel.eda.entity.DeliveryPriceData
import ru.rallevel.eda.entity.ServerError

data class DeliveryPriceResponse(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("result")
    val result: String,
    @SerializedName("data")
    val deliveryPriceData: List<DeliveryPriceData>? = emptyList()
) {
    fun getData(): List<DeliveryPriceData> {
        // An ok result with null data yields an empty list; maintenance and error forward the
        // server message, and any other code gets a fixed text.
        return when(result) {
            "ok" -> deliveryPriceData ?: emptyList()
            "maintenance" -> throw ServerError(message)
            "error" -> throw ServerError(message)
            else -> throw ServerError("server error")
        }
    }
}
