package contactform

import app.binding.ChatInputBinding
import app.contactform.ContactFormViewModel
import com.fensanix.sdk.model.repository.agent.AgentRepository
import com.fensanix.sdk.model.repository.contacts.ContactFormRepository
import com.fensanix.sdk.ui.chat.BindingDelegate
import contacts.ContactFormState
import res.LayoutIds
import storage.KeyValueStorage
import javax.inject.Inject

/** The contact form, asked of a client who has written but left no contacts. */
class ContactFormDelegate @Inject constructor(
    private val storage: KeyValueStorage,
    private val contactFormRepository: ContactFormRepository,
    private val agentRepository: AgentRepository
) : BindingDelegate<ContactFormState, ChatInputBinding>(LayoutIds.CHAT_INPUT, ContactFormState::class.java) {
    override fun bind(binding: ChatInputBinding, item: ContactFormState) {
        binding.setViewModel(ContactFormViewModel(contactFormRepository, item.isFilled))
    }
}
