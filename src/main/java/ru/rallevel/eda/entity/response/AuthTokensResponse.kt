/*
 * Gson reply with a status and optional auth token, refresh token and message. Unlike the other
 * responses, it has no result check of its own.
 */
package ru.rallevel.eda.entity.response

import com.google.gson.annotations.SerializedName

class AuthTokensResponse(
    @SerializedName("result")
    val result: String,
    @SerializedName("auth_token")
    val authToken: String? = null,
    @SerializedName("refresh_token")
    val refreshToken: String? = null,
    @SerializedName("message")
    val message: String? = null
)
