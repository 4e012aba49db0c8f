/*
 * One weekday's hours, read from JSON by Gson.
 */
package ru.rallevel.eda.entity

import com.google.gson.annotations.SerializedName

/**
 * Every bound besides dayOfWeek is nullable, defaulting to null.
 */
data class WorkTime(
    @SerializedName("dayOfWeek") val dayOfWeek: Int,
    @SerializedName("start") val start: Int? = null,
    @SerializedName("end") val end: Int? = null,
    @SerializedName("lunchStart") val lunchStart: Int? = null,
    @SerializedName("lunchEnd") val lunchEnd: Int? = null
)
