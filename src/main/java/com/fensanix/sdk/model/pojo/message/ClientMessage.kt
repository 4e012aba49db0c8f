package com.fensanix.sdk.model.pojo.message

import com.fensanix.sdk.model.pojo.socket.SocketMessage

/** A message the client is sending: its local id, type, text (or file URL), time and status. */
data class ClientMessage(
    val localId: String,
    val type: String,
    val text: String,
    val timestamp: Long = System.currentTimeMillis() / 1000,
    val status: MessageStatus = MessageStatus.SENDING
) {
    fun toSocketMessage(): SocketMessage = SocketMessage.message(type, text, localId)

    fun toMessage(): Message = Message(localId, type, "", text, timestamp)

    companion object {
        fun fromSocketMessage(message: SocketMessage): ClientMessage =
            ClientMessage(message.id.orEmpty(), message.type, message.data.orEmpty())
    }
}
