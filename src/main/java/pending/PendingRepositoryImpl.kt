package pending

import com.fensanix.sdk.model.pojo.message.ClientMessage
import com.fensanix.sdk.model.pojo.socket.SocketMessage
import com.fensanix.sdk.model.repository.pending.PendingRepository
import com.fensanix.sdk.support.async.Schedulers
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import core.StateHolder
import statesource.ProfileStateSource
import storage.KeyValueStorage
import javax.inject.Inject

/**
 * Client messages written while the socket was not connected. They are kept in storage (a JSON
 * array of socket messages) so that [domain.TransmitUseCase] sends them once the socket connects;
 * [resend] puts the ones already taken back into storage.
 */
class PendingRepositoryImpl @Inject constructor(
    schedulers: Schedulers,
    private val storage: KeyValueStorage,
    moshi: Moshi
) : StateHolder<List<ClientMessage>>(schedulers, "Pending", emptyList()), PendingRepository {

    private val adapter = moshi.adapter<List<SocketMessage>>(Types.newParameterizedType(List::class.java, SocketMessage::class.java))

    override fun getScope(): ProfileStateSource = observableState()

    override fun clear() = updateStateInDispatchingThread {
        map { emptyList() }
        sideEffect { storage.pendingMessages = "" }
    }

    override fun add(clientMessage: ClientMessage) = updateStateInDispatchingThread {
        map { it + clientMessage }
        sideEffect { store(it) }
    }

    override fun resend() = updateStateInDispatchingThread {
        sideEffect { store(it) }
    }

    private fun store(messages: List<ClientMessage>) {
        storage.pendingMessages = if (messages.isEmpty()) "" else adapter.toJson(messages.map { it.toSocketMessage() })
    }
}
