/*
 * Carries the order number that Gson reads from the JSON key orderId into id.
 */
package ru.rallevel.eda.entity

import com.google.gson.annotations.SerializedName

data class AddOrderData(
    @SerializedName("orderId")
    val id: Int
)
