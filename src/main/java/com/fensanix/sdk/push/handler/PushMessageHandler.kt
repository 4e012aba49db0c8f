package com.fensanix.sdk.push.handler

/** Shows one kind of push message (by its localization key) from its arguments. */
interface PushHandler {
    fun handle(args: List<String>)
}

/** Hands each push message to the handler registered for its key; unknown keys are dropped. */
class PushMessageHandler(private val handlers: Map<String, PushHandler>) {
    fun handle(key: String, args: List<String>): Boolean {
        val handler = handlers[key] ?: return false
        handler.handle(args)
        return true
    }

    companion object {
        /** A chat message: the arguments are the agent's name and the message text. */
        const val CHAT_MESSAGE = "JV_MESSAGE"
    }
}
