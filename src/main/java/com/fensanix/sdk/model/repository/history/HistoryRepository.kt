/*
 * Declares history operations over a HistoryState: adding messages, deleting by numeric or string
 * id, checking by numeric id, and flagging unread.
 */
package com.fensanix.sdk.model.repository.history

import historystate.HistoryState
import com.fensanix.sdk.model.pojo.message.Message
import statesource.ProfileStateSource

interface HistoryRepository {
    fun getScope(): ProfileStateSource
    fun clear()
    fun getState(): HistoryState
    fun addMessage(message: Message)
    fun deleteMessage(msgId: Long)
    fun deleteMessageById(msgId: String)
    fun setHasUnread(hasUnread: Boolean)
    fun containsMessage(msgId: Long): Boolean
}
