package historystate

import com.fensanix.sdk.model.pojo.message.Message

/** The chat's messages, oldest first, and whether the client has unread agent messages. */
data class HistoryState(val messages: List<Message> = emptyList(), val hasUnread: Boolean = false)
