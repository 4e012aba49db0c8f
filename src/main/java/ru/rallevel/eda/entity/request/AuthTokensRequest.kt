/*
 * Gson request body that sends a user uid together with its FCM token.
 */
package ru.rallevel.eda.entity.request

import com.google.gson.annotations.SerializedName

class AuthTokensRequest(
    @SerializedName("uid")
    val uid: String,
    @SerializedName("fcm_token")
    val fcm_token: String
)
