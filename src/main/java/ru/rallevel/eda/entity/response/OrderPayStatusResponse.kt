/*
 * Gson-mapped order payment status reply with no accessor of its own, so reading data never looks
 * at the result code.
 */
package ru.rallevel.eda.entity.response

import com.google.gson.annotations.SerializedName
import ru.rallevel.eda.entity.OrderPayStatus

class OrderPayStatusResponse(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("result")
    val result: String,
    @SerializedName("data")
    val data: OrderPayStatus
)
