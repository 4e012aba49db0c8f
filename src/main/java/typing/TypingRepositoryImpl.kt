package typing

import com.fensanix.sdk.model.repository.typing.TypingRepository
import com.fensanix.sdk.support.async.Schedulers
import core.StateHolder
import statesource.ProfileStateSource
import javax.inject.Inject

/** The id of the agent who is typing now, or "" when nobody is. */
class TypingRepositoryImpl @Inject constructor(
    schedulers: Schedulers
) : StateHolder<String>(schedulers, "Typing", ""), TypingRepository {

    override fun getScope(): ProfileStateSource = observableState()

    override fun clear() = updateStateInDispatchingThread { map { "" } }

    override fun setTyping(agentId: String, isTyping: Boolean) = updateStateInDispatchingThread {
        map { current -> if (isTyping) agentId else if (current == agentId) "" else current }
    }

    override fun typingAgentId(): String = currentState()
}
