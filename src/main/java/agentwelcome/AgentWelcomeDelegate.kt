package agentwelcome

import app.binding.ChatHeaderBinding2
import app.chatheader.ChatHeaderViewModel
import app.state.EmptyEntry
import com.fensanix.sdk.ui.chat.BindingDelegate
import res.LayoutIds
import com.fensanix.sdk.model.repository.agent.AgentRepository
import ru.rallevel.eda.R
import javax.inject.Inject

/** The welcome line of an empty chat. */
class AgentWelcomeDelegate @Inject constructor(
    private val agentRepository: AgentRepository
) : BindingDelegate<EmptyEntry, ChatHeaderBinding2>(LayoutIds.chatTitle, EmptyEntry::class.java) {
    override fun bind(binding: ChatHeaderBinding2, item: EmptyEntry) {
        binding.setViewModel(ChatHeaderViewModel(binding.root.context.getString(R.string.chat_sdk_welcome)))
    }
}
