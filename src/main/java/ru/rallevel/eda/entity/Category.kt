/*
 * Holds one category as parsed by Gson: id, name, its companyId, an order value, logo fields and a
 * blocked flag.
 */
package ru.rallevel.eda.entity

import com.google.gson.annotations.SerializedName

data class Category (
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("companyId") val companyId: Int,
    @SerializedName("order") val order: Int,
    @SerializedName("logo") val logo: String,
    @SerializedName("logoUrl") val logoUrl: String,
    @SerializedName("blocked") val blocked: Boolean
)
