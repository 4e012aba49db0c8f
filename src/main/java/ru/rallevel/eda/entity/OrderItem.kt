/*
 * Order line item parsed by Gson, each property bound by SerializedName to the JSON key of the
 * same name.
 */
package ru.rallevel.eda.entity

import com.google.gson.annotations.SerializedName

/**
 * itemId may be null, and only itemId and price are var, so they alone can change after parsing.
 */
data class OrderItem(
    @SerializedName("itemId")
    var itemId: Int?,
    @SerializedName("name")
    val name: String,
    @SerializedName("photo")
    val photo: String,
    @SerializedName("photoUrl")
    val photoUrl: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("price")
    var price: Int,
    @SerializedName("count")
    val count: Int,
    @SerializedName("hasDiscount")
    val hasDiscount: Boolean,
    @SerializedName("discountPrice")
    val discountPrice: Int,
    @SerializedName("discount")
    val discount: Int
)
