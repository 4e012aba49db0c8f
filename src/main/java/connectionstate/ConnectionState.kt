package connectionstate

/** The WebSocket service's connection state as the UI shows it. */
sealed class ConnectionState {
    object Idle : ConnectionState()
    object Pending : ConnectionState()
    object Connecting : ConnectionState()
    object Connected : ConnectionState()
    data class Reconnecting(val delayMillis: Long) : ConnectionState()
    object Stopped : ConnectionState()
    data class Error(val message: String) : ConnectionState()
}
