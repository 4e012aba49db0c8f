package com.fensanix.sdk.di.modules

import com.fensanix.sdk.model.pojo.message.MessageStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson

/** Reads and writes [MessageStatus] as its string value. */
class MessageStatusJsonAdapter {
    @ToJson
    fun toJson(status: MessageStatus): String = status.value

    @FromJson
    fun fromJson(value: String): MessageStatus =
        MessageStatus.values().firstOrNull { it.value == value } ?: throw JsonDataException("Unknown message status $value")
}
