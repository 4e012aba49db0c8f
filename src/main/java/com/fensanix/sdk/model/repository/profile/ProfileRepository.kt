/*
 * Declares storage of a profile id, with setting, reading and matching a given id.
 */
package com.fensanix.sdk.model.repository.profile

import statesource.ProfileStateSource

interface ProfileRepository {
    fun getScope(): ProfileStateSource
    fun clear()

    fun setId(id: String)
    fun getId(): String

    fun matchesId(id: String): Boolean
}
