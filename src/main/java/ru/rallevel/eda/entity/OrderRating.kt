/*
 * Rating entry parsed by Gson, pairing a title and desc with a tagRequired flag and the Tag list
 * read from the tags key.
 */
package ru.rallevel.eda.entity

import com.google.gson.annotations.SerializedName

data class OrderRating(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("tagRequired")
    val tagRequired: Boolean,
    @SerializedName("tags")
    val tags: List<Tag>
)
