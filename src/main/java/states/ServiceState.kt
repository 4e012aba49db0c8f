package states

/** One state of the WebSocket service's connection; events it does not handle are ignored. */
abstract class ServiceState(
    protected val serviceContext: ServiceContext,
    protected val stateContext: StateContext
) {
    val context: StateContext get() = stateContext

    open fun enter() {}
    open fun exit() {}
    open fun start() {}
    open fun stop() {
        stateContext.changeState(StoppedState::class.java)
    }
    open fun restart() {}
    open fun onConnected() {}
    open fun onDisconnected(code: Int, reason: String) {}
    open fun onError(retriable: Boolean, message: String) {}

    override fun toString(): String = javaClass.simpleName
}
