/*
 * Gson-mapped phone verification reply with optional phone, tokens and two message fields, plus a
 * data payload of caller-chosen type T; nothing here checks result.
 */
package ru.rallevel.eda.entity.response

import com.google.gson.annotations.SerializedName

class PhoneVerifyResponse<T> (
    @SerializedName("result")
    val result: String,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("auth_token")
    val authToken: String? = null,
    @SerializedName("refresh_token")
    val refreshToken: String? = null,
    @SerializedName("userMessage")
    val userMessage: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: T
)
