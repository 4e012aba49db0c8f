/*
 * Wraps one tag name, read by Gson from the JSON key name.
 */
package ru.rallevel.eda.entity

import com.google.gson.annotations.SerializedName

data class CompanyTag(
    @SerializedName("name") val name: String
)
