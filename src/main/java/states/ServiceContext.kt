package states

/** What the connection states may ask of the WebSocket service. */
interface ServiceContext {
    /** True when the app has configured the chat (a widget id), so a connection can be made. */
    fun isConfigured(): Boolean

    /** Opens the WebSocket to the chat's endpoint; the answer arrives as a state machine event. */
    fun connect()

    fun disconnect()

    fun stopService()
}
