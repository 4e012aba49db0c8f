package com.fensanix.sdk.ui.chat

import app.binding.ChatStatusBinding
import app.binding.ExpandableItemBinding
import app.state.AgentMessageEntry
import app.state.ClientMessageEntry
import app.state.SendingMessageEntry
import app.state.UploadingFileEntry
import app.status.ChatStatusViewModel
import com.fensanix.sdk.model.pojo.message.Message
import expandable.ExpandableViewModel
import res.LayoutIds

/** The client's own messages: sent, being sent, and files being uploaded. */
class ClientMessageDelegate : BindingDelegate<Any, ChatStatusBinding>(LayoutIds.CHAT_STATUS, Any::class.java) {
    override fun accepts(item: Any) = item is ClientMessageEntry || item is SendingMessageEntry || item is UploadingFileEntry

    override fun bind(binding: ChatStatusBinding, item: Any) {
        val message = when (item) {
            is ClientMessageEntry -> item.message
            is SendingMessageEntry -> item.message.toMessage()
            is UploadingFileEntry -> Message(item.state.id, item.state.mimeType, "", "${item.state.name} (${item.state.progress}%)", item.state.timestamp)
            else -> return
        }
        binding.setViewModel(ChatStatusViewModel(if (message.type == "text/plain") message.text else message.text.substringAfterLast('/'), message))
    }
}

/** An agent's message of a type the chat cannot show. */
class UnsupportedDelegate : BindingDelegate<AgentMessageEntry, ExpandableItemBinding>(LayoutIds.expandableItem, AgentMessageEntry::class.java) {
    override fun accepts(item: AgentMessageEntry) = !MessageKinds.isSupported(item.message)

    override fun bind(binding: ExpandableItemBinding, item: AgentMessageEntry) =
        binding.setViewModel(ExpandableViewModel(item.message.type))
}
