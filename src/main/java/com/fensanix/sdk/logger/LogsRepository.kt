package com.fensanix.sdk.logger

import androidx.lifecycle.LiveData

/** The SDK's recent log lines, kept in memory for the session. */
interface LogsRepository {
    fun addLine(line: String)
    fun getLogs(): LiveData<List<String>>
    fun clear()
}
