package com.fensanix.sdk.logger

import android.util.Log

/** The SDK's log: lines go to logcat and to the writers added to it (the SDK's logs repository). */
class Logger {
    private val writers = java.util.concurrent.CopyOnWriteArrayList<(String) -> Unit>()

    fun addWriter(writer: (String) -> Unit) {
        writers += writer
    }

    fun debug(message: String) {
        Log.d(TAG, message)
        writers.forEach { it("D $message") }
    }

    fun warn(cause: Throwable?, message: String) {
        Log.w(TAG, message, cause)
        writers.forEach { it("W $message: ${cause?.message.orEmpty()}") }
    }

    fun error(cause: Throwable?, message: String) {
        Log.e(TAG, message, cause)
        writers.forEach { it("E $message: ${cause?.message.orEmpty()}") }
    }

    private companion object {
        const val TAG = "SupportChat"
    }
}
