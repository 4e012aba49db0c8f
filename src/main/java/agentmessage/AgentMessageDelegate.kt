package agentmessage

import app.binding.ChatListBinding
import app.state.AgentMessageEntry
import chats.ChatItem
import com.fensanix.sdk.model.repository.agent.AgentRepository
import com.fensanix.sdk.ui.chat.BindingDelegate
import com.fensanix.sdk.ui.chat.MessageKinds
import image.ImageSource
import res.LayoutIds
import javax.inject.Inject

/** An agent's plain text message; the agent's photo is shown by the last message of a run. */
class AgentMessageDelegate @Inject constructor(
    private val agentRepository: AgentRepository
) : BindingDelegate<AgentMessageEntry, ChatListBinding>(LayoutIds.chatList, AgentMessageEntry::class.java) {
    override fun accepts(item: AgentMessageEntry) = MessageKinds.isText(item.message)

    override fun bind(binding: ChatListBinding, item: AgentMessageEntry) {
        val agent = agentRepository.findAgent(item.message.from)
        binding.tvStatus.text = agent?.name.orEmpty()
        binding.setItem(ChatItem(item.message.text, ImageSource(agent?.photo.orEmpty()), item.isLastMessage, item.isLastMessage))
    }
}
