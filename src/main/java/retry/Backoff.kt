package retry

import javax.inject.Inject

/** Reconnection delays: 1 s, doubling up to 60 s, back to 1 s after a good connection. */
class Backoff @Inject constructor() {
    private var attempt = 0

    @Synchronized
    fun nextDelayMillis(): Long {
        val delay = (INITIAL shl attempt.coerceAtMost(6)).coerceAtMost(MAX)
        attempt++
        return delay
    }

    @Synchronized
    fun reset() {
        attempt = 0
    }

    private companion object {
        const val INITIAL = 1000L
        const val MAX = 60_000L
    }
}
