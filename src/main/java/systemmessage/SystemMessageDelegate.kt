package systemmessage

import app.binding.ChatHeaderBinding2
import app.chatheader.ChatHeaderViewModel
import app.state.EventEntry
import com.fensanix.sdk.ui.chat.BindingDelegate
import res.LayoutIds
import javax.inject.Inject

/** A message of the chat itself (e.g. the connection was closed, with its code and reason). */
class SystemMessageDelegate @Inject constructor() : BindingDelegate<EventEntry, ChatHeaderBinding2>(LayoutIds.chatTitle, EventEntry::class.java) {
    override fun bind(binding: ChatHeaderBinding2, item: EventEntry) {
        binding.setViewModel(ChatHeaderViewModel(item.reason, item.code))
    }
}
