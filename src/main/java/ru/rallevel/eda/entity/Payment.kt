/*
 * Payment method parsed by Gson, in which url is the only nullable field.
 */
package ru.rallevel.eda.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Expose affects Gson only when it is built with excludeFieldsWithoutExposeAnnotation, and the
 * JSON key icon fills the property photo.
 */
data class Payment (
    @Expose
    @SerializedName("url")
    val url: String?,
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("code")
    val code: String,
    @Expose
    @SerializedName("icon")
    val photo: String
)
