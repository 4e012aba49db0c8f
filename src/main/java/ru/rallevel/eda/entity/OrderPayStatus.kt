/*
 * Wraps the order payment status that Gson reads from the JSON key status.
 */
package ru.rallevel.eda.entity

import com.google.gson.annotations.SerializedName

data class OrderPayStatus(
    @SerializedName("status")
    val status: String
)
