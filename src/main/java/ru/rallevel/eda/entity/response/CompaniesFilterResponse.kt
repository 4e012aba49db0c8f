/*
 * Gson reply with a status, an optional message and a list of integer company ids.
 */
package ru.rallevel.eda.entity.response

import com.google.gson.annotations.SerializedName

data class CompaniesFilterResponse(
    @SerializedName("message")
    val message:String? = null,
    @SerializedName("result")
    val result: String,
    @SerializedName("companies")
    val companies: List<Int>
)
