package com.fensanix.sdk.model.pojo.message

/**
 * One chat message: its server id (or a client's local id while unconfirmed), its type (a MIME
 * type such as text/plain or image/png), the sender (an agent id; empty for the client), the text
 * or media URL, and when it was created (seconds; null when unknown).
 */
data class Message(
    val id: String,
    val type: String,
    val from: String,
    val text: String,
    val createdTs: Long? = null
) {
    val isFromClient: Boolean get() = from.isEmpty()

    fun tag(): String = id

    fun timestamp(): Long = createdTs ?: System.currentTimeMillis() / 1000

    fun title(): String = from

    fun description(): String = text
}
