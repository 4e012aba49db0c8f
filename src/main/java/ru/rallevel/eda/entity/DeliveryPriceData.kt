/*
 * Holds a company's delivery terms parsed by Gson: delivery time, delivery charge and a
 * free-delivery sum.
 */
package ru.rallevel.eda.entity

import com.google.gson.annotations.SerializedName

data class DeliveryPriceData(
    @SerializedName("id") val id: Int,
    @SerializedName("companyId") val companyId: Int,

    @SerializedName("timeDelivery") val timeDelivery: Double,

    @SerializedName("sum") val sum: Double,
    @SerializedName("freeSum") val freeSum: Double
)
