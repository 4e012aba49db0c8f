package com.fensanix.sdk.api

import com.fensanix.sdk.model.pojo.file.AccessResponse
import com.fensanix.sdk.model.pojo.history.HistoryResult
import com.fensanix.sdk.network.response.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The chat's history and the signed upload forms for the client's files. */
internal interface MediaApi {
    /** Messages older than [beforeId] (empty: the newest), at most [count]. */
    @GET("history/{widgetId}/{clientId}")
    fun history(
        @Path("widgetId") widgetId: String,
        @Path("clientId") clientId: String,
        @Query("before") beforeId: String,
        @Query("count") count: Int
    ): ApiResponse<HistoryResult>

    /** A signed form for uploading one file named [name] of type [type]. */
    @GET("upload/{widgetId}/{clientId}")
    fun access(
        @Path("widgetId") widgetId: String,
        @Path("clientId") clientId: String,
        @Query("name") name: String,
        @Query("type") type: String
    ): ApiResponse<AccessResponse>
}
