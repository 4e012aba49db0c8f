/*
 * Immutable list entry for an agent message. It pairs the message with its Position and a flag for
 * whether it is the last message, and it compares, hashes and prints using all three values. The
 * constructor and copy check both object arguments before storing them. copy$default lets callers
 * replace only some of the fields.
 */
package app.state;

import com.fensanix.sdk.model.pojo.message.Message;

import kotlin.jvm.internal.Intrinsics;

public final class AgentMessageEntry extends BaseState {

    private final Message message;
    private final Position position;
    private final boolean isLastMessage;

    public AgentMessageEntry(Message message, Position position, boolean isLastMessage) {
        super();
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(position, "position");
        this.message = message;
        this.position = position;
        this.isLastMessage = isLastMessage;
    }

    // Copy with defaults: each bit set in mask keeps this entry's value for that argument.
    public static AgentMessageEntry copy$default(AgentMessageEntry entry, Message message, Position position, boolean isLastMessage, int mask, Object marker) {
        // Example: mask 5 (binary 101) keeps this entry's message and isLastMessage and takes the
        // new position from the arguments. Mask 0 takes all three arguments.
        return entry.copy((mask & 1) != 0 ? entry.message : message, (mask & 2) != 0 ? entry.position : position, (mask & 4) != 0 ? entry.isLastMessage : isLastMessage);
    }

    @Override
    public Position getPosition() {
        return this.position;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AgentMessageEntry)) {
            return false;
        }
        AgentMessageEntry entry = (AgentMessageEntry) other;
        if (!Intrinsics.areEqual(this.message, entry.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.position, entry.position)) {
            return false;
        }
        return this.isLastMessage == entry.isLastMessage;
    }

    public final AgentMessageEntry copy(Message message, Position position, boolean isLastMessage) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(position, "position");
        return new AgentMessageEntry(message, position, isLastMessage);
    }

    @Override
    public int hashCode() {
        // Folds the three parts together with multiplier 31. Boolean.hashCode gives 1231 for true
        // and 1237 for false, so two entries that differ only in the flag have hashes six apart.
        return (this.message.hashCode() * 31 + this.position.hashCode()) * 31 + Boolean.hashCode(this.isLastMessage);
    }

    public final Message getMessage() {
        return this.message;
    }

    public final boolean isLastMessage() {
        return this.isLastMessage;
    }

    @Override
    public String toString() {
        return "AgentMessageEntry(message=" + this.message + ", position=" + this.position + ", isLastMessage=" + this.isLastMessage + ')';
    }
}
