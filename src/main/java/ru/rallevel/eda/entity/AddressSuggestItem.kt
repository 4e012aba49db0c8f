/*
 * Gson-mapped address suggestion; snake_case keys such as full_name and adm_div map to camelCase
 * fields, and addressName and point are nullable with null defaults.
 */
package ru.rallevel.eda.entity

import com.google.gson.annotations.SerializedName

data class AddressSuggestItem(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("full_name") val fullName: String,
    @SerializedName("type") val type: String,
    @SerializedName("address_name") val addressName: String? = null,
    @SerializedName("point") val point: Point? = null,
    @SerializedName("address") val address: AddressSuggestItemAddress,
    @SerializedName("adm_div") val admDiv: List<AddressAdmDiv>
)
