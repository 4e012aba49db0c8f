package com.fensanix.sdk.model.repository.send

import com.fensanix.sdk.model.pojo.message.ClientMessage
import com.fensanix.sdk.model.pojo.message.MessageStatus
import statesource.ProfileStateSource

/** Client messages on their way to the server, until the server confirms them. */
interface SendMessageRepository {
    fun getScope(): ProfileStateSource
    fun clear()
    fun addMessage(message: ClientMessage)
    fun setStatus(localId: String, status: MessageStatus)
    /** The server confirmed the message: it leaves this repository; returns it if it was here. */
    fun confirm(localId: String): ClientMessage?
    fun getMessages(): List<ClientMessage>
}
