/*
 * Wraps the nullable components list, which defaults to null when not given.
 */
package ru.rallevel.eda.entity

import com.google.gson.annotations.SerializedName

data class AddressSuggestItemAddress(
    @SerializedName("components") val components: List<AddressComponent>? = null
)
