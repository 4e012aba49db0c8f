/*
 * Contact form record serialized by Moshi; timestamp defaults to creation time in whole seconds.
 */
package com.fensanix.sdk.model.repository.contacts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactForm(
    val name: String = "",
    val phone: String = "",
    val email: String = "",
    val timestamp: Long = System.currentTimeMillis() / 1000
)
