/*
 * Declares the agent store: agents are found or observed as LiveData by id, their status, title,
 * name and photo are set per id, and typing state is observable.
 */
package com.fensanix.sdk.model.repository.agent

import agent.Agent
import androidx.lifecycle.LiveData
import statesource.ProfileStateSource

interface AgentRepository {
    fun getScope(): ProfileStateSource
    fun clear()
    fun refresh()
    fun findAgent(agentId: String): Agent?
    fun observeAgent(agentId: String): LiveData<Agent?>
    fun setStatus(agentId: String, status: String)
    fun setTitle(agentId: String, title: String)
    fun setName(agentId: String, name: String)
    fun setPhoto(agentId: String, photo: String)
    fun isAgentTyping(): LiveData<Boolean>
    fun clearAll()
}
