package divider

import app.binding.ChatHeaderBinding2
import app.chatheader.ChatHeaderViewModel
import app.state.DefaultEntry
import com.fensanix.sdk.ui.chat.BindingDelegate
import res.LayoutIds
import ru.rallevel.eda.R
import javax.inject.Inject

/** The line above the first unread message. */
class DividerDelegate @Inject constructor() : BindingDelegate<DefaultEntry, ChatHeaderBinding2>(LayoutIds.chatTitle, DefaultEntry::class.java) {
    override fun bind(binding: ChatHeaderBinding2, item: DefaultEntry) {
        binding.setViewModel(ChatHeaderViewModel(binding.root.context.getString(R.string.chat_sdk_new_messages)))
    }
}
