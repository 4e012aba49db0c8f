package socket.event

import java.net.URI

/**
 * Closed set of nine event types, each carrying an id and a ts, so a `when` over SocketEvent can
 * cover every case without an else branch.
 */
sealed class SocketEvent {
    /**
     * The default ts is read from the wall clock when each instance is built. Because ts is part
     * of data-class equality, two otherwise identical events made a millisecond apart are not
     * equal.
     */
    data class Connected(
        val id: Long,
        val ts: Long = System.currentTimeMillis()
    ) : SocketEvent()

    /**
     * Since ts comes before uri, a caller who wants the default ts must pass uri by name, e.g.
     * Connecting(id = 1, uri = u).
     */
    data class Connecting(
        val id: Long,
        val ts: Long = System.currentTimeMillis(),
        val uri: URI
    ) : SocketEvent()

    data class Disconnected(
        val id: Long,
        val ts: Long = System.currentTimeMillis(),
        val code: Int,
        val reason: String
    ) : SocketEvent()

    data class Error(
        val id: Long,
        val ts: Long = System.currentTimeMillis(),
        val cause: Throwable
    ) : SocketEvent()

    data class LoadConfig(
        val id: Long,
        val ts: Long = System.currentTimeMillis(),
        val url: String
    ) : SocketEvent()

    data class Ping(
        val id: Long,
        val ts: Long = System.currentTimeMillis(),
        val message: String
    ) : SocketEvent()

    data class Pong(
        val id: Long,
        val ts: Long = System.currentTimeMillis(),
        val message: String
    ) : SocketEvent()

    data class Received(
        val id: Long,
        val ts: Long = System.currentTimeMillis(),
        val message: String
    ) : SocketEvent()

    /**
     * As with the other message events, any argument after ts must be named if the default ts is
     * used.
     */
    data class Sent(
        val id: Long,
        val ts: Long = System.currentTimeMillis(),
        val message: String
    ) : SocketEvent()
}
