package states

import app.sdk.SdkContext
import com.fensanix.sdk.model.repository.agent.AgentRepository
import com.fensanix.sdk.model.repository.connection.ConnectionStateRepository
import com.fensanix.sdk.model.repository.contacts.ContactFormRepository
import com.squareup.moshi.Moshi
import connectionstate.ConnectionState
import domain.PushRegisterUseCase
import domain.SendUserInfoUseCase
import domain.TransmitUseCase
import domain.UploadFileUseCase
import retry.Backoff
import javax.inject.Inject
import javax.inject.Provider

/** The service has not been started: nothing happens until [start]. */
internal class IdleState @Inject constructor(
    serviceContext: ServiceContext,
    stateContext: StateContext,
    private val uploadFileUseCase: Provider<UploadFileUseCase>
) : ServiceState(serviceContext, stateContext) {
    override fun enter() = uploadFileUseCase.get().start()
    override fun start() = stateContext.changeState(PendingState::class.java)
}

/** Started, waiting for the app's chat configuration before connecting. */
internal class PendingState @Inject constructor(
    serviceContext: ServiceContext,
    stateContext: StateContext,
    private val connectionStateRepository: ConnectionStateRepository,
    private val uploadFileUseCase: Provider<UploadFileUseCase>
) : ServiceState(serviceContext, stateContext) {
    override fun enter() {
        connectionStateRepository.setState(ConnectionState.Pending)
        uploadFileUseCase.get().start()
        start()
    }

    override fun start() {
        if (serviceContext.isConfigured()) stateContext.changeState(ConnectingState::class.java)
    }

    override fun restart() = start()
}

/** Opening the WebSocket. */
class ConnectingState @Inject constructor(
    serviceContext: ServiceContext,
    stateContext: StateContext,
    private val moshi: Moshi,
    private val connectionStateRepository: ConnectionStateRepository,
    private val agentRepository: AgentRepository
) : ServiceState(serviceContext, stateContext) {
    override fun enter() {
        connectionStateRepository.setState(ConnectionState.Connecting)
        agentRepository.refresh()
        serviceContext.connect()
    }

    override fun onConnected() = stateContext.changeState(ConnectedState::class.java)

    override fun onDisconnected(code: Int, reason: String) = stateContext.changeState(ReconnectingState::class.java)

    override fun onError(retriable: Boolean, message: String) =
        stateContext.changeState(if (retriable) ReconnectingState::class.java else ErrorState::class.java)
}

/** Connected: what waited is sent (messages, contact info, push registration). */
class ConnectedState @Inject constructor(
    serviceContext: ServiceContext,
    stateContext: StateContext,
    private val backoff: Backoff,
    private val connectionStateRepository: ConnectionStateRepository,
    private val agentRepository: AgentRepository,
    private val contactFormRepository: ContactFormRepository,
    private val pushRegisterUseCase: Provider<PushRegisterUseCase>,
    private val sendUserInfoUseCase: Provider<SendUserInfoUseCase>,
    private val transmitUseCase: Provider<TransmitUseCase>
) : ServiceState(serviceContext, stateContext) {
    override fun enter() {
        backoff.reset()
        connectionStateRepository.setState(ConnectionState.Connected)
        contactFormRepository.setHasTimeout(false)
        transmitUseCase.get().execute()
        sendUserInfoUseCase.get().execute()
        pushRegisterUseCase.get().execute()
    }

    override fun restart() {
        serviceContext.disconnect()
        stateContext.changeState(ConnectingState::class.java)
    }

    override fun onDisconnected(code: Int, reason: String) = stateContext.changeState(ReconnectingState::class.java)

    override fun onError(retriable: Boolean, message: String) = stateContext.changeState(ReconnectingState::class.java)
}

/** Lost the connection: waits the backoff delay, then connects again. */
class ReconnectingState @Inject constructor(
    serviceContext: ServiceContext,
    stateContext: StateContext,
    private val backoff: Backoff,
    private val connectionStateRepository: ConnectionStateRepository
) : ServiceState(serviceContext, stateContext) {
    override fun enter() {
        val delay = backoff.nextDelayMillis()
        connectionStateRepository.setState(ConnectionState.Reconnecting(delay))
        stateContext.postDelayed(delay) { stateContext.changeState(ConnectingState::class.java) }
    }

    override fun exit() = stateContext.cancelDelayed()

    override fun restart() = stateContext.changeState(ConnectingState::class.java)
}

/** Stopped on request: the socket is closed and the service ends. */
class StoppedState @Inject constructor(
    serviceContext: ServiceContext,
    stateContext: StateContext,
    private val sdkContext: SdkContext
) : ServiceState(serviceContext, stateContext) {
    override fun enter() {
        serviceContext.disconnect()
        serviceContext.stopService()
    }

    override fun start() = stateContext.changeState(PendingState::class.java)

    override fun stop() {}
}

/** A connection error that retrying at once will not mend; tries again after the backoff delay. */
internal class ErrorState @Inject constructor(
    serviceContext: ServiceContext,
    stateContext: StateContext,
    private val uploadFileUseCase: Provider<UploadFileUseCase>,
    private val backoff: Backoff,
    private val connectionStateRepository: ConnectionStateRepository
) : ServiceState(serviceContext, stateContext) {
    override fun enter() {
        serviceContext.disconnect()
        connectionStateRepository.setState(ConnectionState.Error("connection failed"))
        uploadFileUseCase.get().start()
        stateContext.postDelayed(backoff.nextDelayMillis()) { stateContext.changeState(PendingState::class.java) }
    }

    override fun exit() = stateContext.cancelDelayed()

    override fun restart() = stateContext.changeState(PendingState::class.java)
}
