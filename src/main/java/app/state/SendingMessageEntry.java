/*
 * Immutable entry pairing a ClientMessage with its Position. Equality, hashing and the text form
 * use both values. Changes go through copy or copy$default, which always return a new entry and
 * leave this one untouched.
 */
package app.state;

import com.fensanix.sdk.model.pojo.message.ClientMessage;

import kotlin.jvm.internal.Intrinsics;

public final class SendingMessageEntry extends Segment {

    private final ClientMessage message;
    private final Position position;

    public SendingMessageEntry(ClientMessage message, Position position) {
        super();
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(position, "position");
        this.message = message;
        this.position = position;
    }

    // Copy with defaults: each bit set in mask keeps this entry's value for that argument.
    public static SendingMessageEntry copy$default(SendingMessageEntry entry, ClientMessage message, Position position, int mask, Object marker) {
        // Example: mask 1 keeps this entry's message and takes the given position. Mask 0 uses
        // both arguments.
        return entry.copy((mask & 1) != 0 ? entry.message : message, (mask & 2) != 0 ? entry.position : position);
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
        if (!(other instanceof SendingMessageEntry)) {
            return false;
        }
        SendingMessageEntry entry = (SendingMessageEntry) other;
        if (!Intrinsics.areEqual(this.message, entry.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.position, entry.position)) {
            return false;
        }
        return true;
    }

    public final ClientMessage getMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        return "SendingMessageEntry(message=" + this.message + ", position=" + this.position + ')';
    }

    @Override
    public int hashCode() {
        // Message hash times 31 plus position hash, over the same two fields that equals compares.
        return this.message.hashCode() * 31 + this.position.hashCode();
    }

    /**
     * Unlike copy$default, both values must be given. The result is a new object even when they
     * equal the current values.
     */
    public final SendingMessageEntry copy(ClientMessage message, Position position) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(position, "position");
        return new SendingMessageEntry(message, position);
    }

}
