/*
 * Carries one review record that Gson reads from JSON under the annotated keys.
 */
package ru.rallevel.eda.entity

import com.google.gson.annotations.SerializedName

/**
 * Only tagTitle is optional, defaulting to null.
 */
data class Review(
    @SerializedName("name") val name: String,
    @SerializedName("text") val text: String,
    @SerializedName("rate") val rate: Int,
    @SerializedName("createDate") val createDate: String,
    @SerializedName("tags") val tags: List<String>,
    @SerializedName("tagTitle") val tagTitle: String? = null
)
