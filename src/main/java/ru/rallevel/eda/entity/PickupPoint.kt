package ru.rallevel.eda.entity

import com.google.gson.annotations.SerializedName

data class PickupPoint(
    @SerializedName("id") val id: Int,
    @SerializedName("companyId") val companyId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("address") val address: String,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("isWork") private val work: Boolean,
    @SerializedName("selected") var selected: Boolean
) {
    fun isWork(): Boolean = work
}
