/*
 * Declares storage for pending ClientMessage objects, with add and resend operations, per profile
 * scope.
 */
package com.fensanix.sdk.model.repository.pending

import com.fensanix.sdk.model.pojo.message.ClientMessage
import statesource.ProfileStateSource

interface PendingRepository {
    fun getScope(): ProfileStateSource
    fun clear()
    fun add(clientMessage: ClientMessage)
    fun resend()
}
