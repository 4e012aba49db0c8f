/*
 * Gson reply to a calculation, holding the final sum, initial sum, delivery sum and applied
 * discounts. All of these are nullable, so a failed reply can carry only result and message.
 */
package ru.rallevel.eda.entity.response

import com.google.gson.annotations.SerializedName

import ru.rallevel.eda.entity.AppliedDiscount

data class CalculateResponse(
    @SerializedName("result")
    val result: String,
    @SerializedName("sum")
    val sum: Int? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("initialSum")
    val initialSum: Int? = null,
    @SerializedName("sumDelivery")
    val sumDelivery: Int? = null,
    @SerializedName("appliedDiscounts")
    val appliedDiscounts: List<AppliedDiscount>? = null
)
