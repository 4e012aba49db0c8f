package com.fensanix.sdk.ui.chat

import com.fensanix.sdk.model.pojo.message.Message

/** Which chat item shows an agent's message, by its type and text. */
object MessageKinds {
    private val markdown = Regex("""(\*\*|~~|__|`|\[[^]]*]\([^)]*\)|^#+ |^[-*] )""", RegexOption.MULTILINE)

    fun isText(message: Message) = message.type == "text/plain" && !markdown.containsMatchIn(message.text)
    fun isRich(message: Message) = message.type == "text/plain" && markdown.containsMatchIn(message.text)
    fun isImage(message: Message) = message.type.startsWith("image/")
    fun isVideo(message: Message) = message.type.startsWith("video/")
    fun isAudio(message: Message) = message.type.startsWith("audio/")
    fun isFile(message: Message) = message.type.startsWith("application/")
    fun isSupported(message: Message) =
        message.type == "text/plain" || isImage(message) || isVideo(message) || isAudio(message) || isFile(message)
}
