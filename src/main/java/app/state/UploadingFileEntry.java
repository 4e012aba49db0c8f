/*
 * Immutable entry pairing an UploadState with its Position. Equality, hashing and the text form
 * cover both values, and updates go through copy, which returns a new entry.
 */
package app.state;

import kotlin.jvm.internal.Intrinsics;

import upload.UploadState;

public final class UploadingFileEntry extends Segment {

    private final UploadState state;
    private final Position position;

    public UploadingFileEntry(UploadState state, Position position) {
        super();
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(position, "position");
        this.state = state;
        this.position = position;
    }

    // Copy with defaults: each bit set in mask keeps this entry's value for that argument.
    public static UploadingFileEntry copy$default(UploadingFileEntry entry, UploadState state, Position position, int mask, Object marker) {
        // Example: mask 2 keeps this entry's position and takes the given state. Mask 3 ignores
        // both arguments.
        return entry.copy((mask & 1) != 0 ? entry.state : state, (mask & 2) != 0 ? entry.position : position);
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
        if (!(other instanceof UploadingFileEntry)) {
            return false;
        }
        UploadingFileEntry entry = (UploadingFileEntry) other;
        if (!Intrinsics.areEqual(this.state, entry.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.position, entry.position)) {
            return false;
        }
        return true;
    }

    public final UploadState getState() {
        return this.state;
    }

    @Override
    public String toString() {
        return "UploadingFileEntry(state=" + this.state + ", position=" + this.position + ')';
    }

    @Override
    public int hashCode() {
        // State hash times 31 plus position hash, over the same two fields that equals compares.
        return this.state.hashCode() * 31 + this.position.hashCode();
    }

    /**
     * Always builds a new entry, so code still holding the old one keeps seeing the old state.
     */
    public final UploadingFileEntry copy(UploadState state, Position position) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(position, "position");
        return new UploadingFileEntry(state, position);
    }

}
