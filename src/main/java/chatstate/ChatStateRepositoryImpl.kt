package chatstate

import com.fensanix.sdk.model.repository.chat.ChatStateRepository
import com.fensanix.sdk.support.async.Schedulers
import core.StateHolder
import statesource.ProfileStateSource
import storage.KeyValueStorage
import javax.inject.Inject

/** Whether the chat screen is shown; messages that arrive while it is hidden count as unread. */
class ChatStateRepositoryImpl @Inject constructor(
    private val storage: KeyValueStorage,
    schedulers: Schedulers
) : StateHolder<ChatState>(schedulers, "ChatState", ChatState()), ChatStateRepository {

    override fun getScope(): ProfileStateSource = observableState()

    override fun clear() = resetState()

    override fun getState(): ChatState = currentState()

    override fun resetState() = updateStateInDispatchingThread { map { ChatState() } }

    override fun setVisible(isVisible: Boolean) = updateStateInDispatchingThread {
        map { it.copy(isVisible = isVisible, unreadWhileHidden = if (isVisible) 0 else it.unreadWhileHidden) }
    }

    /** Counts an agent message that arrived while the chat was hidden. */
    fun countUnread() = updateStateInDispatchingThread {
        filter { !it.isVisible }
        map { it.copy(unreadWhileHidden = it.unreadWhileHidden + 1) }
    }
}
