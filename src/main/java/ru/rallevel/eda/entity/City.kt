/*
 * Pairs a city id with a currency string, mapped by Gson.
 */
package ru.rallevel.eda.entity

import com.google.gson.annotations.SerializedName

data class City(
    @SerializedName("id") val id: Int,
    @SerializedName("currency") val currency: String
)
