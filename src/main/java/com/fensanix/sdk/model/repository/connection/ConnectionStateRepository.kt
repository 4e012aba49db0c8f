/*
 * Holds a ConnectionState that callers set and observe through LiveData.
 */
package com.fensanix.sdk.model.repository.connection

import connectionstate.ConnectionState
import androidx.lifecycle.LiveData

interface ConnectionStateRepository {
    fun setState(state: ConnectionState)

    fun getState(): LiveData<ConnectionState>
}
