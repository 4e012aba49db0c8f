/*
 * Gson-mapped generic reply holding only the result code and two optional messages, with no
 * accessor that checks result.
 */
package ru.rallevel.eda.entity.response

import com.google.gson.annotations.SerializedName

data class ServerResponse(
    @SerializedName("result")
    val result: String,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("userMessage")
    val userMessage: String? = null
)
