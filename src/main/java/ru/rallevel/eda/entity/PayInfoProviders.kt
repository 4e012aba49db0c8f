/*
 * One payment provider as Gson reads it from JSON: a name, a code, an icon and legalInfo text, all
 * held as non-null strings.
 */
package ru.rallevel.eda.entity

import com.google.gson.annotations.SerializedName

data class PayInfoProviders(
    @SerializedName("name")
    val name: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("legalInfo")
    val legalInfo: String
)
