/*
 * Immutable payload holding an event code and a reason text. Two entries are equal when both the
 * code and the reason match.
 */
package app.state;

import kotlin.jvm.internal.Intrinsics;

public final class EventEntry extends Payload {

    private final int code;
    private final String reason;

    public EventEntry(int code, String reason) {
        super();
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.code = code;
        this.reason = reason;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getReason() {
        return this.reason;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EventEntry)) {
            return false;
        } else {
            EventEntry entry = (EventEntry)other;
            if (this.code != entry.code) {
                return false;
            } else {
                return Intrinsics.areEqual(this.reason, entry.reason);
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: code 1000 with a reason whose hash is 5 gives 1000 * 31 + 5 = 31005. Overflow
        // simply wraps, which is acceptable for a hash.
        return this.code * 31 + this.reason.hashCode();
    }

    @Override
    public String toString() {
        return "EventEntry(code=" + this.code + ", reason=" + this.reason + ')';
    }
}
