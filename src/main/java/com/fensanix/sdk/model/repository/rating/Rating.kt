package com.fensanix.sdk.model.repository.rating

import com.squareup.moshi.JsonClass

/**
 * Rate form data class
 */
@JsonClass(generateAdapter = true)
data class Rating(
    val rate: String = "",
    val comment: String = ""
) {

}
