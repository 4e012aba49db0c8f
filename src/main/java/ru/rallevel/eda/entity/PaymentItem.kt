package ru.rallevel.eda.entity

import com.google.gson.annotations.SerializedName

/** A payment method offered at checkout; [code] is the provider code ("cash", "gpbsbp", "cardg"...). */
data class PaymentItem(
    @SerializedName("image_url") val image_url: String?,
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String,
    @SerializedName("is_selected") var is_selected: Boolean,
    @SerializedName("legalInfo") val legalInfo: String?,
    @SerializedName("hidden") val hidden: Boolean = false,
    @SerializedName("radioBtnId") var radioBtnId: Int? = null
)
