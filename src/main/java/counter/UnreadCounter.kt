package counter

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.fensanix.sdk.model.repository.agent.AgentRepository
import com.fensanix.sdk.model.repository.history.HistoryRepository
import historystate.HistoryState
import javax.inject.Inject

/** Counts the agent messages after the last one the client has read. */
class UnreadCounter @Inject constructor(
    private val historyRepository: HistoryRepository,
    private val agentRepository: AgentRepository
) {
    fun unreadCount(lastReadId: String): LiveData<Long> =
        Transformations.map(historyRepository.getScope().asLiveData<HistoryState>()) { state ->
            val agentMessages = state.messages.filter { !it.isFromClient }
            val read = agentMessages.indexOfLast { it.id == lastReadId }
            (agentMessages.size - read - 1).toLong().coerceAtLeast(0)
        }
}
