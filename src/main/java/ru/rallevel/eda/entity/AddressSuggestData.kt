/*
 * Gson-mapped suggestion response holding the items list and a total count.
 */
package ru.rallevel.eda.entity

import com.google.gson.annotations.SerializedName

data class AddressSuggestData(
    @SerializedName("items") val items: List<AddressSuggestItem>,
    @SerializedName("total") val total: Int
)
