package chatstate

/** Whether the chat screen is on screen, and how many agent messages arrived while it was not. */
data class ChatState(val isVisible: Boolean = false, val unreadWhileHidden: Int = 0)
