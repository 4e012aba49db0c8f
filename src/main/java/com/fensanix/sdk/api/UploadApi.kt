package com.fensanix.sdk.api

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.HEAD
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/** Transfers of files themselves, at the full URLs the server hands out. */
interface UploadApi {
    @Multipart
    @POST
    fun upload(@Url url: String, @Part parts: List<MultipartBody.Part>): Call<ResponseBody>

    @HEAD
    fun head(@Url url: String): Call<Void>
}
