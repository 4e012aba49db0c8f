package com.fensanix.sdk.socket.transmitter

import com.fensanix.sdk.model.pojo.socket.SocketMessage
import com.fensanix.sdk.model.pojo.socket.SocketMessageJsonAdapter
import com.squareup.moshi.Moshi
import transport.SocketTransport

/**
 * Sends socket messages as JSON frames. While no socket is open, messages wait in an outbox that
 * [flush] sends once the socket is connected again.
 */
class Transmitter(val transport: SocketTransport) {
    private val adapter = SocketMessageJsonAdapter(Moshi.Builder().build())
    private val outbox = java.util.concurrent.ConcurrentLinkedQueue<SocketMessage>()
    @Volatile
    private var listener: ((String) -> Unit)? = null

    /** Called with every frame written (the service logs them as socket events). */
    fun setSentListener(listener: ((String) -> Unit)?) {
        this.listener = listener
    }

    /** Sends [message] now if the socket is open (true), otherwise keeps it for [flush] (false). */
    fun sendMessage(message: SocketMessage): Boolean {
        val text = adapter.toJson(message)
        if (transport.send(text)) {
            listener?.invoke(text)
            return true
        }
        outbox.add(message)
        return false
    }

    fun flush() {
        while (transport.isOpen) {
            val message = outbox.poll() ?: return
            sendMessage(message)
        }
    }

    fun clear() = outbox.clear()

    /** Takes one waiting message out of the outbox (it is kept elsewhere, e.g. as a pending message). */
    fun remove(message: SocketMessage) = outbox.remove(message)
}
