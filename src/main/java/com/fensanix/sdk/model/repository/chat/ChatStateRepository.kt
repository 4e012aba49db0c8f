/*
 * Declares access to a ChatState: reading it, resetting it and setting its visibility flag.
 */
package com.fensanix.sdk.model.repository.chat

import chatstate.ChatState
import statesource.ProfileStateSource

interface ChatStateRepository {
    fun getScope(): ProfileStateSource
    fun clear()
    fun getState(): ChatState
    fun resetState()
    fun setVisible(isVisible: Boolean)
}
