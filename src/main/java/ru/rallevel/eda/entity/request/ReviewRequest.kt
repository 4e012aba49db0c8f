/*
 * Gson request body for a review of one order: the review text, the chosen rate id and tag ids,
 * and the client's uid, app version and OS.
 */
package ru.rallevel.eda.entity.request

import com.google.gson.annotations.SerializedName

data class ReviewRequest(
    @SerializedName("companyId")
    val companyId: Int,
    @SerializedName("orderId")
    val orderId: Int,
    @SerializedName("text")
    val text: String,
    @SerializedName("uid")
    val uid: String,
    @SerializedName("app_version")
    val app_version: String,
    @SerializedName("os")
    val os: String,
    @SerializedName("rateId")
    val rateId: Int,
    @SerializedName("tagIds")
    val tagIds: List<Int>
)
