package ru.rallevel.eda.entity

import com.google.gson.annotations.SerializedName

data class Point(
    @SerializedName("lat") val lat: Double?,
    @SerializedName("lon") val lon: Double?
)
