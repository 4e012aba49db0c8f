/*
 * Gson body naming the order to decline and the text giving the reason.
 */
package ru.rallevel.eda.entity.request

import com.google.gson.annotations.SerializedName

data class DeclineOrderRequest(
    @SerializedName("orderId")
    val orderId: Int,
    @SerializedName("declineText")
    val declineText: String,
)
