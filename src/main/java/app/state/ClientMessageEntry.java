/*
 * Immutable list entry pairing a client message with its Position. Equality, hashing and the text
 * form use both values, and copy builds a new entry after checking both arguments.
 */
package app.state;

import com.fensanix.sdk.model.pojo.message.Message;

import kotlin.jvm.internal.Intrinsics;

public final class ClientMessageEntry extends BaseState {

    private final Message message;
    private final Position position;

    public ClientMessageEntry(Message message, Position position) {
        super();
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(position, "position");
        this.message = message;
        this.position = position;
    }

    // Copy with defaults: each bit set in mask keeps this entry's value for that argument.
    public static ClientMessageEntry copy$default(ClientMessageEntry entry, Message message, Position position, int mask, Object marker) {
        // Example: mask 2 keeps this entry's position and takes the new message. Mask 3 ignores
        // both arguments and returns an entry equal to this one.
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
        if (!(other instanceof ClientMessageEntry)) {
            return false;
        }
        ClientMessageEntry entry = (ClientMessageEntry) other;
        if (!Intrinsics.areEqual(this.message, entry.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.position, entry.position)) {
            return false;
        }
        return true;
    }

    public final ClientMessageEntry copy(Message message, Position position) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(position, "position");
        return new ClientMessageEntry(message, position);
    }

    @Override
    public int hashCode() {
        // Message hash times 31 plus position hash, built from the same two fields that equals
        // compares.
        return this.message.hashCode() * 31 + this.position.hashCode();
    }

    public final Message getMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        return "ClientMessageEntry(message=" + this.message + ", position=" + this.position + ')';
    }
}
