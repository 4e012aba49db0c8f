/*
 * Gson response with the Payment entries under links, a simpleLink string and an optional message
 * that is null when a Kotlin caller omits it.
 */
package ru.rallevel.eda.entity

import com.google.gson.annotations.SerializedName

data class PaymentData(
    @SerializedName("links")
    val links: List<Payment>,
    @SerializedName("simpleLink")
    val simpleLink: String,
    @SerializedName("message")
    val message: String? = null
)
