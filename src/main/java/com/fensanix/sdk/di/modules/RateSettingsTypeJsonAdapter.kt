package com.fensanix.sdk.di.modules

import com.fensanix.sdk.model.pojo.rate.RateSettings
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson

/** Reads and writes [RateSettings.Type2] as its string value. */
class RateSettingsTypeJsonAdapter {
    @ToJson
    fun toJson(type: RateSettings.Type2): String = type.value

    @FromJson
    fun fromJson(value: String): RateSettings.Type2 =
        RateSettings.Type2.values().firstOrNull { it.value == value } ?: throw JsonDataException("Unknown rate type $value")
}
