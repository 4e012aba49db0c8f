package sending

import com.fensanix.sdk.model.pojo.message.ClientMessage
import com.fensanix.sdk.model.pojo.message.MessageStatus
import com.fensanix.sdk.model.repository.history.HistoryRepository
import com.fensanix.sdk.model.repository.profile.ProfileRepository
import com.fensanix.sdk.model.repository.send.SendMessageRepository
import com.fensanix.sdk.support.async.Schedulers
import core.StateHolder
import statesource.ProfileStateSource
import javax.inject.Inject

/** Client messages sent but not yet confirmed by the server (`atom/message.id`). */
class SendMessageRepositoryImpl @Inject constructor(
    schedulers: Schedulers,
    private val profileRepository: ProfileRepository,
    private val historyRepository: HistoryRepository
) : StateHolder<List<ClientMessage>>(schedulers, "SendMessage", emptyList()), SendMessageRepository {

    override fun getScope(): ProfileStateSource = observableState()

    override fun clear() = updateStateInDispatchingThread { map { emptyList() } }

    override fun addMessage(message: ClientMessage) = updateStateInDispatchingThread {
        filter { state -> state.none { it.localId == message.localId } }
        map { it + message }
    }

    override fun setStatus(localId: String, status: MessageStatus) = updateStateInDispatchingThread {
        map { state -> state.map { if (it.localId == localId) it.copy(status = status) else it } }
    }

    override fun confirm(localId: String): ClientMessage? {
        val message = currentState().firstOrNull { it.localId == localId }
        updateStateInDispatchingThread { map { state -> state.filter { it.localId != localId } } }
        return message
    }

    override fun getMessages(): List<ClientMessage> = currentState()
}
