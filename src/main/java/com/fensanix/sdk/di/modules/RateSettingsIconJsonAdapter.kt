package com.fensanix.sdk.di.modules

import com.fensanix.sdk.model.pojo.rate.RateSettings
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson

/** Reads and writes [RateSettings.Icon] as its string value. */
class RateSettingsIconJsonAdapter {
    @ToJson
    fun toJson(icon: RateSettings.Icon): String = icon.value

    @FromJson
    fun fromJson(value: String): RateSettings.Icon =
        RateSettings.Icon.values().firstOrNull { it.value == value } ?: throw JsonDataException("Unknown rate icon $value")
}
