package agentstatus

import app.binding.ChatHeaderBinding2
import app.chatheader.ChatHeaderViewModel
import app.state.StateIndicator
import com.fensanix.sdk.ui.chat.BindingDelegate
import res.LayoutIds
import com.fensanix.sdk.model.repository.agent.AgentRepository
import ru.rallevel.eda.R
import javax.inject.Inject

/** The agent is typing. */
class AgentStatusDelegate @Inject constructor(
    private val agentRepository: AgentRepository
) : BindingDelegate<StateIndicator, ChatHeaderBinding2>(LayoutIds.chatTitle, StateIndicator::class.java) {
    override fun bind(binding: ChatHeaderBinding2, item: StateIndicator) {
        binding.setViewModel(ChatHeaderViewModel(binding.root.context.getString(R.string.chat_sdk_typing, agentRepository.findAgent(item.data.from)?.name.orEmpty())))
    }
}
