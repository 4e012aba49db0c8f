package com.fensanix.sdk.model.pojo

import com.squareup.moshi.JsonClass

/** A custom field the app shows the agent: its content, title, key and an optional link. */
@JsonClass(generateAdapter = true)
data class CustomData(
    val content: String,
    val title: String,
    val key: String,
    val link: String
)
