/*
 * Gson body for a company call carrying from, to and uid; unless given, the app version, client
 * label and an OS string built from Build.VERSION.RELEASE are filled in when each instance is
 * created.
 */
package ru.rallevel.eda.entity.request

import android.os.Build
import com.google.gson.annotations.SerializedName

data class CallRequest(
    @SerializedName("companyId")
    val companyId: Int,
    @SerializedName("from")
    val from: String,
    @SerializedName("to")
    val to: String,
    @SerializedName("uid")
    val uid: String,
    @SerializedName("app_version")
    val app_version: String = "2.20.0",
    @SerializedName("os")
    val os: String = "Android ${Build.VERSION.RELEASE}",
    @SerializedName("client")
    val client: String = "Android app"
)
