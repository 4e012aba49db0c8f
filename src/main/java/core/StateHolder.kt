package core

import androidx.lifecycle.MutableLiveData
import com.fensanix.sdk.support.async.Schedulers
import statesource.ProfileStateSource
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds one immutable state and changes it through small update programs: filters that may stop
 * the change, a new state computed from the old one, and side effects run with the new state.
 * Changes made "in the repository thread" are queued on the SDK's single repository thread; changes
 * made "in the dispatching thread" run at once on the caller's thread. Observers get every state
 * through LiveData on the main thread.
 */
abstract class StateHolder<S : Any>(
    private val schedulers: Schedulers,
    val name: String,
    initialState: S
) {
    private val current = AtomicReference(initialState)
    private val liveState = MutableLiveData<S>()
    private val source = ProfileStateSource(liveState)

    init {
        liveState.postValue(initialState)
    }

    class Update<S> internal constructor() {
        internal val filters = mutableListOf<(S) -> Boolean>()
        internal val updates = mutableListOf<(S) -> S>()
        internal val sideEffects = mutableListOf<(S) -> Unit>()

        fun filter(predicate: (S) -> Boolean) { filters += predicate }
        fun update(transform: (S) -> S) { updates += transform }
        fun map(transform: (S) -> S) { updates += transform }
        fun sideEffect(effect: (S) -> Unit) { sideEffects += effect }
    }

    fun currentState(): S = current.get()

    fun observableState(): ProfileStateSource = source

    fun stateSource(): ProfileStateSource = source

    protected fun updateStateInRepositoryThread(program: Update<S>.() -> Unit) {
        schedulers.repository.execute { apply(program) }
    }

    protected fun updateStateInDispatchingThread(program: Update<S>.() -> Unit) {
        apply(program)
    }

    private fun apply(program: Update<S>.() -> Unit) {
        val update = Update<S>().apply(program)
        val newState = synchronized(this) {
            val old = current.get()
            if (update.filters.any { !it(old) }) return
            val next = update.updates.fold(old) { state, transform -> transform(state) }
            current.set(next)
            next
        }
        liveState.postValue(newState)
        update.sideEffects.forEach { it(newState) }
    }
}
