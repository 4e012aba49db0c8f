/*
 * Holds one kitchen entry for a city, exposed to Gson field by field.
 */
package ru.rallevel.eda.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "selected" fills the property named type. isSelected has no Gson annotations and is
 * a mutable flag set in code.
 */
data class Kitchen(
    @field:Expose @field:SerializedName("id") val id: Int,
    @field:Expose @field:SerializedName("name") val name: String,
    @field:Expose @field:SerializedName("order") val order: Int,
    @field:Expose @field:SerializedName("cityId") val cityId: Int,
    @field:Expose @field:SerializedName("selected") val type: Boolean = false,
    var isSelected: Boolean = false
)
