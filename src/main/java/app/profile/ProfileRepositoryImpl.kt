/*
 * Holds the profile id as state, seeded from storage at construction, and writes every change back
 * to storage. Updates go through updateStateInDispatchingThread as filter, map and side-effect
 * steps, and reads return the current state.
 */
package app.profile

import com.fensanix.sdk.model.repository.profile.ProfileRepository
import com.fensanix.sdk.support.async.Schedulers
import core.StateHolder
import storage.KeyValueStorage
import statesource.ProfileStateSource
import javax.inject.Inject

class ProfileRepositoryImpl @Inject constructor(
    schedulers: Schedulers,
    private val storage: KeyValueStorage
) : StateHolder<ProfileState>(schedulers, "Profile", ProfileState(storage.loadId())),
    ProfileRepository {

    override fun getScope(): ProfileStateSource = stateSource()

    override fun setId(id: String) = updateStateInDispatchingThread {
        // The update is skipped when the id is unchanged, so nothing is rewritten to storage.
        filter { it.id != id }
        map { it.withId(id) }
        sideEffect {
            storage.saveId(it.id)
        }
    }

    override fun clear() = updateStateInDispatchingThread {
        map {
            ProfileState(id = "")
        }

        sideEffect {
            storage.saveId(it.id)
        }
    }

    val profileState: ProfileState get() = currentState()

    override fun getId(): String = profileState.id

    override fun matchesId(id: String): Boolean = profileState.id == id
}
