/*
 * Gson-mapped address component whose street_id key maps to streetId, the one nullable field here.
 */
package ru.rallevel.eda.entity

import com.google.gson.annotations.SerializedName

data class AddressComponent(
    @SerializedName("number") val number: String,
    @SerializedName("street") val street: String,
    @SerializedName("street_id") val streetId: String? = null,
    @SerializedName("type") val type: String
)
