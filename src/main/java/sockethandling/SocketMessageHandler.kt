package sockethandling

import com.fensanix.sdk.model.pojo.socket.SocketMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import messageevents.MessageEvents
import socket.event.SocketEvent

/** Handles incoming frames of one `type`. */
interface MessageTypeHandler {
    fun handle(message: SocketMessage)
}

/**
 * Parses each incoming frame and hands it to the handler registered for its `type`; a type with no
 * handler of its own goes to its family's (`image/webp` to the `image` family handler); others are only logged.
 */
class SocketMessageHandler(
    private val handlers: Map<String, MessageTypeHandler>,
    val events: MessageEvents,
    private val moshi: Moshi,
    private val parser: JsonAdapter<SocketMessage>
) {
    fun handle(text: String) {
        events.post(SocketEvent.Received(id = events.nextId(), message = text))
        val message = try {
            parser.fromJson(text)
        } catch (e: Exception) {
            events.post(SocketEvent.Error(id = events.nextId(), cause = e))
            null
        } ?: return
        val handler = handlers[message.type] ?: handlers[message.type.substringBefore('/') + "/*"]
        handler?.handle(message)
    }
}
