package states

import android.os.Handler
import android.os.Looper
import com.fensanix.sdk.model.pojo.socket.SocketMessage
import statemachine.ServiceStateMachine
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shared by the states of one service: lets a state move the machine to another state, and runs
 * delayed steps (retries) on the main thread, where every state change happens.
 */
class StateContext {
    private val handler = Handler(Looper.getMainLooper())
    @Volatile
    private var machine: ServiceStateMachine? = null

    /** Set once the file uploads of this service are being watched. */
    val uploadsStarted = AtomicBoolean(false)

    fun bind(machine: ServiceStateMachine) {
        this.machine = machine
    }

    fun changeState(state: Class<out ServiceState>) {
        machine?.changeState(state)
    }

    /** Sends a message over the service's socket (or keeps it until connected). */
    fun transmit(message: SocketMessage) {
        machine?.transmitter?.sendMessage(message)
    }

    fun postDelayed(delayMillis: Long, action: () -> Unit) {
        handler.postDelayed(action, delayMillis)
    }

    fun cancelDelayed() {
        handler.removeCallbacksAndMessages(null)
    }
}
