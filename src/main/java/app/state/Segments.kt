package app.state

import com.fensanix.sdk.model.pojo.message.Message

/** A text message shown in the chat. */
data class StateText(val data: Message, override val position: Position) : Segment()

/** A message the client is editing or has edited. */
data class Edit(val data: Message, override val position: Position) : Segment()

/** An image message. */
data class StateImage(val data: Message, override val position: Position) : Segment()

/** The agent's typing indicator, at the time of the message that started it. */
data class StateIndicator(val data: Message, override val position: Position) : Segment()

/** A placeholder with no content. */
object Empty : Segment() {
    override val position: Position get() = Position.Fill
}

/** No event to show. */
object NoEvent : Segment() {
    override val position: Position get() = Position.Fill
}
