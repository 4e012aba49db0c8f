package messageevents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fensanix.sdk.support.async.Schedulers
import socket.event.SocketEvent
import javax.inject.Inject

/** The socket's recent events (connect, frames sent and received, errors), newest last. */
class MessageEvents @Inject constructor(private val schedulers: Schedulers) {
    private val events = MutableLiveData<List<SocketEvent>>(emptyList())
    private val buffer = ArrayDeque<SocketEvent>()
    private var nextId = 0L

    fun nextId(): Long = synchronized(this) { ++nextId }

    fun post(event: SocketEvent) {
        val snapshot = synchronized(this) {
            buffer.addLast(event)
            while (buffer.size > LIMIT) buffer.removeFirst()
            buffer.toList()
        }
        events.postValue(snapshot)
    }

    fun observe(): LiveData<List<SocketEvent>> = events

    private companion object {
        const val LIMIT = 100
    }
}
