package com.fensanix.sdk.model.repository.upload

import statesource.ProfileStateSource
import upload.UploadState

/** The client's file uploads and their progress. */
interface UploadRepository {
    fun getScope(): ProfileStateSource
    fun clear()
    fun addUpload(state: UploadState)
    fun removeUpload(id: String)
    /**
     * Sends the file as a multipart form to [url] with the signed [fields] the server gave; returns
     * true on success.
     */
    fun upload(id: String, url: String, fields: Map<String, String>): Boolean
}
