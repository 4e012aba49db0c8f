package com.fensanix.sdk.model.repository.typing

import statesource.ProfileStateSource

/** Which agent is typing (empty: none). */
interface TypingRepository {
    fun getScope(): ProfileStateSource
    fun clear()
    fun setTyping(agentId: String, isTyping: Boolean)
    fun typingAgentId(): String
}
