package agentfile

import app.binding.ItemAgentFileBinding
import app.state.AgentMessageEntry
import com.fensanix.sdk.model.repository.agent.AgentRepository
import com.fensanix.sdk.model.repository.media.MediaRepository
import com.fensanix.sdk.ui.chat.BindingDelegate
import com.fensanix.sdk.ui.chat.MessageKinds
import image.ImageSource
import item.ItemViewModel
import mediastate.MediaState
import res.LayoutIds
import javax.inject.Inject

/** An agent's file: its name, then its size once the server has told it. */
class AgentFileDelegate @Inject constructor(
    private val agentRepository: AgentRepository,
    private val mediaRepository: MediaRepository
) : BindingDelegate<AgentMessageEntry, ItemAgentFileBinding>(LayoutIds.agentFile, AgentMessageEntry::class.java) {
    override fun accepts(item: AgentMessageEntry) = MessageKinds.isFile(item.message)

    override fun bind(binding: ItemAgentFileBinding, item: AgentMessageEntry) {
        val agent = agentRepository.findAgent(item.message.from)
        val name = item.message.text.substringAfterLast('/').substringBefore('?')
        binding.setItem(ItemViewModel(name, ImageSource(agent?.photo.orEmpty()), item.isLastMessage, false))
        binding.tvStatus.text = ""
        binding.lifecycleOwner?.let { owner ->
            mediaRepository.loadMedia(item.message.text).observe(owner) { state ->
                if (state is MediaState.Ready && state.size >= 0) binding.tvStatus.text = "${state.size / 1024} KB"
            }
        }
    }
}
