package agentimage

import app.binding.ViewBindingBase
import app.state.AgentMessageEntry
import card.CardViewModel
import com.fensanix.sdk.model.repository.agent.AgentRepository
import com.fensanix.sdk.model.repository.media.MediaRepository
import com.fensanix.sdk.ui.chat.BindingDelegate
import com.fensanix.sdk.ui.chat.MessageKinds
import image.ImageSource
import res.LayoutIds
import status.Status
import javax.inject.Inject

/** An agent's image. */
class AgentImageDelegate @Inject constructor(
    private val agentRepository: AgentRepository,
    private val mediaRepository: MediaRepository
) : BindingDelegate<AgentMessageEntry, ViewBindingBase>(LayoutIds.agentImage, AgentMessageEntry::class.java) {
    override fun accepts(item: AgentMessageEntry) = MessageKinds.isImage(item.message)

    override fun bind(binding: ViewBindingBase, item: AgentMessageEntry) {
        val agent = agentRepository.findAgent(item.message.from)
        binding.setViewModelAttachment(CardViewModel(ImageSource(item.message.text), Status(agent?.name.orEmpty(), isVisible = item.isLastMessage)))
    }
}
