/*
 * Gson-serialized pairing of a numeric target code with its display name.
 */
package ru.rallevel.eda.entity.push

import com.google.gson.annotations.SerializedName

data class PushTargetType(
    @SerializedName("code") val code: Int,
    @SerializedName("name") val name: String
)
