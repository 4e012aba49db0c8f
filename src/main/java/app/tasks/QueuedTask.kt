/*
 * Base for a named unit of work that a TaskQueue runs through runOnce. A task belongs to at most
 * one queue, which attachToQueue enforces.
 */
package app.tasks

import okhttp3.internal.concurrent.TaskQueue

abstract class QueuedTask(
    private val name: String,
    private val cancelable: Boolean = true,
) {
    var queue: TaskQueue? = null
        private set

    var nextExecuteNanos = -1L

    fun isCancelable(): Boolean = cancelable

    fun getName(): String = name

    fun attachToQueue(queue: TaskQueue) {
        if (this.queue === queue) return // Already on this queue.
        // Throws IllegalStateException when a different queue is already set; nothing here ever
        // clears queue.
        check(this.queue == null) { "task is in multiple queues" }
        this.queue = queue
    }

    abstract fun runOnce(): Long

    override fun toString(): String = name
}
