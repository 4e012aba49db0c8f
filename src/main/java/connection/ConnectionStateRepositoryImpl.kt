package connection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fensanix.sdk.model.repository.connection.ConnectionStateRepository
import connectionstate.ConnectionState
import javax.inject.Inject

/** The socket's connection state, set by the service's states and observed by the chat screen. */
class ConnectionStateRepositoryImpl @Inject constructor() : ConnectionStateRepository {
    private val state = MutableLiveData<ConnectionState>(ConnectionState.Idle)
    @Volatile private var current: ConnectionState = ConnectionState.Idle

    override fun setState(state: ConnectionState) {
        current = state
        this.state.postValue(state)
    }

    override fun getState(): LiveData<ConnectionState> = state

    fun currentState(): ConnectionState = current
}
