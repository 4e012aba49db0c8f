package com.fensanix.sdk.api

import com.fensanix.sdk.model.pojo.push.Device
import com.fensanix.sdk.model.pojo.response.Response
import com.fensanix.sdk.network.response.ApiResponse
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path

/** Push registration of this device for the chat client `clientId` of widget `widgetId`. */
interface PushApi {
    @POST("push/{widgetId}/{clientId}")
    fun register(@Path("widgetId") widgetId: String, @Path("clientId") clientId: String, @Body device: Device): ApiResponse<Response>

    @HTTP(method = "DELETE", path = "push/{widgetId}/{clientId}", hasBody = true)
    fun unregister(@Path("widgetId") widgetId: String, @Path("clientId") clientId: String, @Body device: Device): ApiResponse<Response>
}
