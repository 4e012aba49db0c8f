package agent

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.fensanix.sdk.db.dao.AgentDao
import com.fensanix.sdk.db.entities.DbAgent
import com.fensanix.sdk.model.repository.agent.AgentRepository
import com.fensanix.sdk.support.async.Schedulers
import core.StateHolder
import statesource.ProfileStateSource
import javax.inject.Inject

/** Agents by id; names, titles and photos are kept in the SDK's database across sessions. */
class AgentRepositoryImpl @Inject constructor(
    private val schedulers: Schedulers,
    private val agentDao: AgentDao
) : StateHolder<Map<String, Agent>>(schedulers, "Agent", emptyMap()), AgentRepository {

    init {
        refresh()
    }

    override fun getScope(): ProfileStateSource = observableState()

    override fun clear() = updateStateInRepositoryThread { update { emptyMap() } }

    override fun refresh() = updateStateInRepositoryThread {
        update { state ->
            val stored = agentDao.getAll().associate { it.id.toString() to Agent(it.id.toString(), it.name, it.title, it.photo) }
            stored + state
        }
    }

    override fun findAgent(agentId: String): Agent? = currentState()[agentId]

    override fun observeAgent(agentId: String): LiveData<Agent?> =
        Transformations.map(observableState().asLiveData<Map<String, Agent>>()) { it[agentId] }

    override fun setStatus(agentId: String, status: String) = change(agentId) { it.copy(status = status) }

    override fun setTitle(agentId: String, title: String) = change(agentId) { it.copy(title = title) }

    override fun setName(agentId: String, name: String) = change(agentId) { it.copy(name = name) }

    override fun setPhoto(agentId: String, photo: String) = change(agentId) { it.copy(photo = photo) }

    override fun isAgentTyping(): LiveData<Boolean> =
        Transformations.map(observableState().asLiveData<Map<String, Agent>>()) { agents -> agents.values.any { it.status == STATUS_TYPING } }

    override fun clearAll() = updateStateInRepositoryThread {
        update { emptyMap() }
        sideEffect { agentDao.deleteAll() }
    }

    private fun change(agentId: String, transform: (Agent) -> Agent) = updateStateInRepositoryThread {
        filter { agentId.isNotBlank() }
        update { state -> state + (agentId to transform(state[agentId] ?: Agent(agentId))) }
        sideEffect { state ->
            val agent = state.getValue(agentId)
            agentId.toLongOrNull()?.let { agentDao.insert(DbAgent(it, agent.name, agent.title, agent.photo)) }
        }
    }

    companion object {
        const val STATUS_TYPING = "typing"
    }
}
