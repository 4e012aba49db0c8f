/*
 * Abstract payload with a position. Its accessors dispatch on the concrete subtype to read the
 * tag, timestamp, title or description from that subtype's data, and fall back to defaults for
 * unlisted subtypes.
 */
package app.state

abstract class Segment : Payload() {
    abstract val position: Position

    // Returns a copy at the given position; Empty and NoEvent stay unchanged
    fun withPosition(position: Position): Segment {
        // Any unlisted subtype is also returned as is, so a new subclass needs its own branch here
        // before it can be repositioned.
        return when (this) {
            is StateText -> this.copy(position = position)
            is Edit -> this.copy(position = position)
            is StateImage -> this.copy(position = position)
            is StateIndicator -> this.copy(position = position)
            is Empty -> this
            is NoEvent -> this
            else -> this
        }
    }

    /**
     * StateIndicator has no branch here, so it returns an empty string like any unlisted subtype.
     */
    fun getTag(): String {
        return when(this) {
            is StateText -> this.data.tag()
            is Edit -> this.data.tag()
            is StateImage -> this.data.tag()
            else -> ""
        }
    }

    /**
     * The fallback is the current Unix time in whole seconds, and integer division drops the
     * remainder (1999 ms gives 1). Repeated calls can therefore return different values.
     */
    fun getTimestamp(): Long {
        return when(this) {
            is StateText -> this.data.timestamp()
            is Edit -> this.data.timestamp()
            is StateImage -> this.data.timestamp()
            is StateIndicator -> this.data.timestamp()
            else -> System.currentTimeMillis() / 1000
        }
    }

    fun getTitle(): String {
        return when(this) {
            is StateText -> this.data.title()
            is Edit -> this.data.title()
            is StateImage -> this.data.title()
            else -> ""
        }
    }

    /**
     * Only StateText and Edit have descriptions, so StateImage falls through to the empty default.
     */
    fun getDescription(): String {
        return when(this) {
            is StateText -> this.data.description()
            is Edit -> this.data.description()
            else -> ""
        }
    }
}
