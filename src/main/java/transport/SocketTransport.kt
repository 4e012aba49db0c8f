package transport

import com.neovisionaries.ws.client.WebSocket
import javax.inject.Inject

/** The open WebSocket, if any, that outgoing frames are written to. */
class SocketTransport @Inject constructor() {
    @Volatile
    private var socket: WebSocket? = null

    fun attach(socket: WebSocket) {
        this.socket = socket
    }

    fun detach() {
        socket = null
    }

    val isOpen: Boolean get() = socket?.isOpen == true

    /** Writes one text frame; false when no socket is open. */
    fun send(text: String): Boolean {
        val current = socket ?: return false
        if (!current.isOpen) return false
        current.sendText(text)
        return true
    }
}
