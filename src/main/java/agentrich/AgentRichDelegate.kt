package agentrich

import app.binding.ChatListBinding
import app.state.AgentMessageEntry
import chats.ChatItem
import com.fensanix.sdk.model.repository.agent.AgentRepository
import com.fensanix.sdk.ui.chat.BindingDelegate
import com.fensanix.sdk.ui.chat.MessageKinds
import image.ImageSource
import io.noties.markwon.Markwon
import res.LayoutIds
import javax.inject.Inject

/** An agent's Markdown message, rendered with the SDK's text formatter. */
class AgentRichDelegate @Inject constructor(
    private val agentRepository: AgentRepository
) : BindingDelegate<AgentMessageEntry, ChatListBinding>(LayoutIds.chatList, AgentMessageEntry::class.java) {
    /** Set by the chat module. */
    var textFormatter: Markwon? = null

    override fun accepts(item: AgentMessageEntry) = MessageKinds.isRich(item.message)

    override fun bind(binding: ChatListBinding, item: AgentMessageEntry) {
        val agent = agentRepository.findAgent(item.message.from)
        binding.tvStatus.text = agent?.name.orEmpty()
        binding.setItem(ChatItem(item.message.text, ImageSource(agent?.photo.orEmpty()), item.isLastMessage, item.isLastMessage))
        binding.executePendingBindings()
        textFormatter?.setMarkdown(binding.tvCount, item.message.text)
    }
}
