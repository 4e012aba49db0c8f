package com.fensanix.sdk.model.pojo.socket

import com.squareup.moshi.JsonClass

/**
 * One WebSocket frame of the chat protocol. `type` names what the frame is (a MIME type for a chat
 * message, `atom/...` for session facts); every value travels as a string, structured payloads as
 * JSON text in `data`.
 */
@JsonClass(generateAdapter = true)
data class SocketMessage(
    val type: String,
    val data: String? = null,
    val id: String? = null,
    val context: String? = null,
    val to: String? = null,
    val from: String? = null,
    val parent: String? = null
) {
    companion object {
        const val TYPE_RATE = "atom/chat.rate"
        const val TYPE_HISTORY = "atom/me.history"
        const val TYPE_ACK = "atom/message.ack"
        const val TYPE_CONTACTS = "atom/me.contacts"
        const val TYPE_CUSTOM_DATA = "atom/me.custom_data"

        /** The client's rating of a chat: `data` is the rating JSON, `to` the chat id. */
        @JvmStatic
        fun rating(data: String, chatId: String) = SocketMessage(type = TYPE_RATE, data = data, to = chatId)

        /** A client chat message (text, or the URL of an uploaded file) with its local id. */
        @JvmStatic
        fun message(type: String, data: String, id: String) = SocketMessage(type = type, data = data, id = id)

        /** Asks for the history before the given message id (empty: the newest page). */
        @JvmStatic
        fun history(beforeId: String) = SocketMessage(type = TYPE_HISTORY, data = beforeId)

        /** Tells the server the client has read the message with this id. */
        @JvmStatic
        fun ack(messageId: String) = SocketMessage(type = TYPE_ACK, id = messageId)

        /** The client's contact info, as the contact form JSON. */
        @JvmStatic
        fun contacts(json: String) = SocketMessage(type = TYPE_CONTACTS, data = json)

        /** The app's custom fields, as a JSON array. */
        @JvmStatic
        fun customData(json: String) = SocketMessage(type = TYPE_CUSTOM_DATA, data = json)
    }
}
