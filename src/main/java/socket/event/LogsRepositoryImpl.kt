package socket.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fensanix.sdk.logger.LogsRepository
import com.fensanix.sdk.support.async.Schedulers
import javax.inject.Inject

/** The last [LIMIT] log lines of the session, in memory. */
class LogsRepositoryImpl @Inject constructor(private val schedulers: Schedulers) : LogsRepository {
    private val lines = ArrayDeque<String>()
    private val logs = MutableLiveData<List<String>>(emptyList())

    override fun addLine(line: String) {
        val snapshot = synchronized(lines) {
            lines.addLast(line)
            while (lines.size > LIMIT) lines.removeFirst()
            lines.toList()
        }
        logs.postValue(snapshot)
    }

    override fun getLogs(): LiveData<List<String>> = logs

    override fun clear() {
        synchronized(lines) { lines.clear() }
        logs.postValue(emptyList())
    }

    private companion object {
        const val LIMIT = 500
    }
}
