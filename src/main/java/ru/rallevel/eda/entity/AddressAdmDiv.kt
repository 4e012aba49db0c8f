/*
 * Gson-mapped administrative division entry; each field reads the JSON key named in its
 * annotation.
 */
package ru.rallevel.eda.entity

import com.google.gson.annotations.SerializedName

data class AddressAdmDiv(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("detailed_subtype") val detailedSubtype: String? = null,
    @SerializedName("type") val type: String
)
