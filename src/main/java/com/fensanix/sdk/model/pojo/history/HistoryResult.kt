/*
 * Response wrapper whose optional result holds a History, which is null when the key is absent.
 */
package com.fensanix.sdk.model.pojo.history

import com.fensanix.sdk.model.pojo.response.Response
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal open class HistoryResult(
        @Json(name = "result") open val result: History? = null
) : Response()
