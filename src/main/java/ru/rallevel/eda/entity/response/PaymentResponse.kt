/*
 * Gson-mapped payment reply; getData returns paymentData on ok and throws ServerError otherwise.
 */
package ru.rallevel.eda.entity.response

import com.google.gson.annotations.SerializedName
import ru.rallevel.eda.entity.PaymentData
import ru.rallevel.eda.entity.ServerError

data class PaymentResponse(
    @SerializedName("result")
    val result: String,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val paymentData: PaymentData
) {
    fun getData(): PaymentData {
        return when(result) {
            "ok" -> paymentData
            else -> throw ServerError("server error")
        }
    }
}
