package socket.event

import com.fensanix.sdk.logger.LogsRepository
import javax.inject.Inject

/** Writes the SDK's log lines, time-stamped, into the logs repository. */
class LogWriter @Inject constructor(private val logsRepository: LogsRepository) {
    fun write(line: String) {
        logsRepository.addLine("${System.currentTimeMillis()} $line")
    }
}
