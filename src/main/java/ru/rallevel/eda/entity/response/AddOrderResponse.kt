/*
 * Gson reply to placing an order, whose status is checked by getData() before the parsed order
 * data is handed back.
 */
package ru.rallevel.eda.entity.response

import com.google.gson.annotations.SerializedName

import ru.rallevel.eda.entity.AddOrderData
import ru.rallevel.eda.entity.ServerError

class AddOrderResponse(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("userMessage")
    val userMessage: String? = null,
    @SerializedName("result")
    val result: String,
    @SerializedName("data")
    val order: AddOrderData
) {
    fun getData(): AddOrderData {
        return if (result != "ok") {
            // Only the "bad auth" message passes through unchanged, so callers can tell an auth
            // failure apart. Every other failure becomes the generic "server error".
            if (message == "bad auth") {
                throw ServerError(message)
            } else {
                throw ServerError("server error")
            }
        } else {
            order
        }
    }
}
