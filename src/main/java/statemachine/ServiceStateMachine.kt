package statemachine

import com.fensanix.sdk.socket.transmitter.Transmitter
import states.IdleState
import states.ServiceState
import javax.inject.Provider

/**
 * The WebSocket service's connection state machine. Each state comes fresh from its provider when
 * entered. All calls are made on the main thread.
 */
class ServiceStateMachine(private val states: Map<Class<*>, Provider<ServiceState>>) {
    /** The service's transmitter, for states that send messages. */
    var transmitter: Transmitter? = null

    var state: ServiceState? = null
        private set

    private fun current(): ServiceState = state ?: enter(IdleState::class.java)

    fun changeState(next: Class<out ServiceState>) {
        state?.exit()
        enter(next)
    }

    private fun enter(next: Class<out ServiceState>): ServiceState {
        val provider = states[next] ?: throw IllegalStateException("No state $next")
        val newState = provider.get()
        newState.context.bind(this)
        state = newState
        newState.enter()
        return newState
    }

    fun start() = current().start()
    fun stop() = current().stop()
    fun restart() = current().restart()
    fun onConnected() = current().onConnected()
    fun onDisconnected(code: Int, reason: String) = current().onDisconnected(code, reason)
    fun onError(retriable: Boolean, message: String) = current().onError(retriable, message)
}
