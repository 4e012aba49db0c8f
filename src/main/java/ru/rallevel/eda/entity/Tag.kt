/*
 * Id and title pair that Gson fills from matching JSON keys.
 */
package ru.rallevel.eda.entity

import com.google.gson.annotations.SerializedName

data class Tag(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String
)
