/*
 * Keyed setting from JSON whose value may be any type or null.
 */
package ru.rallevel.eda.entity

import com.google.gson.annotations.SerializedName

data class Toggle(
    @SerializedName("id") val id: Int,
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: Any?
)
