package history

import com.fensanix.sdk.model.pojo.message.Message
import com.fensanix.sdk.model.repository.history.HistoryRepository
import com.fensanix.sdk.model.repository.profile.ProfileRepository
import com.fensanix.sdk.support.async.Schedulers
import core.StateHolder
import historystate.HistoryState
import statesource.ProfileStateSource
import storage.KeyValueStorage
import javax.inject.Inject

/** The chat's messages in time order (by creation time, then by id), without duplicates. */
class HistoryRepositoryImpl @Inject constructor(
    schedulers: Schedulers,
    private val storage: KeyValueStorage,
    private val profileRepository: ProfileRepository
) : StateHolder<HistoryState>(schedulers, "History", HistoryState()), HistoryRepository {

    override fun getScope(): ProfileStateSource = observableState()

    override fun clear() = updateStateInDispatchingThread { map { HistoryState() } }

    override fun getState(): HistoryState = currentState()

    override fun addMessage(message: Message) = updateStateInDispatchingThread {
        map { state ->
            val messages = state.messages.filter { it.id != message.id } + message
            state.copy(messages = messages.sortedWith(compareBy({ it.timestamp() }, { it.id.toLongOrNull() ?: Long.MAX_VALUE })))
        }
    }

    override fun deleteMessage(msgId: Long) = deleteMessageById(msgId.toString())

    override fun deleteMessageById(msgId: String) = updateStateInDispatchingThread {
        filter { state -> state.messages.any { it.id == msgId } }
        map { state -> state.copy(messages = state.messages.filter { it.id != msgId }) }
    }

    override fun setHasUnread(hasUnread: Boolean) = updateStateInDispatchingThread {
        filter { it.hasUnread != hasUnread }
        map { it.copy(hasUnread = hasUnread) }
        sideEffect { state -> if (!hasUnread) state.messages.lastOrNull { !it.isFromClient }?.let { storage.lastReadMessageId = it.id } }
    }

    override fun containsMessage(msgId: Long): Boolean = currentState().messages.any { it.id == msgId.toString() }

    /** True when the message is the client's own (sent under this client's id or with no sender). */
    fun isOwn(message: Message): Boolean = message.isFromClient || profileRepository.matchesId(message.from)
}
