package statesource

import androidx.lifecycle.LiveData

/** The observable state of one SDK repository, as its `getScope()` hands it out. */
class ProfileStateSource(val state: LiveData<*>) {
    @Suppress("UNCHECKED_CAST")
    fun <S> asLiveData(): LiveData<S> = state as LiveData<S>
}
