/*
 * Holds one chat history entry as seven required JSON fields, mapping snake_case keys such as
 * msg_id and created_ts onto camelCase properties.
 */
package com.fensanix.sdk.model.pojo.history

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class HistoryMessage(
        @Json(name = "type") val type: String,
        @Json(name = "text") val text: String,
        @Json(name = "msg_id") val msgId: Long,
        @Json(name = "chat_id") val chatId: Long,
        @Json(name = "from") val from: String,
        @Json(name = "created_ts") val createdTs: Long,
        @Json(name = "from_id") val fromId: String
)
