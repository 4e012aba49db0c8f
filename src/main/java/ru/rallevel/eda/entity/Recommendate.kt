package ru.rallevel.eda.entity

import com.google.gson.annotations.SerializedName

data class Recommendate(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("companyId") val companyId: Int,
    @SerializedName("categoryId") val categoryId: Int,
    @SerializedName("photo") val photo: String,
    @SerializedName("photoUrl") val photoUrl: String,
    @SerializedName("description") val description: String,
    @SerializedName("price") val price: Int,
    @SerializedName("ordersCount") val ordersCount: Int,
    @SerializedName("discountPrice") val discountPrice: Int,
    @SerializedName("hasDiscount") val hasDiscount: Boolean,
    @SerializedName("discount") val discount: Int,
    @SerializedName("vip") val vip: Boolean,
    @SerializedName("blocked") val blocked: Boolean
)
