package ru.rallevel.eda.entity

import com.google.gson.annotations.SerializedName

data class Phone(
    @SerializedName("phone") val phone: String,
    @SerializedName("description") val description: String
)
