/*
 * Moshi-mapped payload holding the message list; also a HistoryResult subtype.
 */
package com.fensanix.sdk.model.pojo.history

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class History(
    @Json(name = "messages") val messages: List<HistoryMessage>
) : HistoryResult()
