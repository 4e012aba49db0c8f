package upload

import android.net.Uri
import app.sdk.SdkContext
import app.utils.RequestBodies
import com.fensanix.sdk.api.UploadApi
import com.fensanix.sdk.model.repository.upload.UploadRepository
import com.fensanix.sdk.support.async.Schedulers
import core.StateHolder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import statesource.ProfileStateSource
import storage.KeyValueStorage
import javax.inject.Inject

/** The client's uploads: each file goes as a signed multipart form, its progress kept in the state. */
class UploadRepositoryImpl @Inject constructor(
    private val sdkContext: SdkContext,
    schedulers: Schedulers,
    private val uploadApi: UploadApi,
    private val storage: KeyValueStorage
) : StateHolder<List<UploadState>>(schedulers, "Upload", emptyList()), UploadRepository {

    override fun getScope(): ProfileStateSource = observableState()

    override fun clear() = updateStateInDispatchingThread { map { emptyList() } }

    override fun addUpload(state: UploadState) = updateStateInDispatchingThread {
        map { uploads -> uploads.filter { it.id != state.id } + state }
    }

    override fun removeUpload(id: String) = updateStateInDispatchingThread {
        map { uploads -> uploads.filter { it.id != id } }
    }

    override fun upload(id: String, url: String, fields: Map<String, String>): Boolean {
        val state = currentState().firstOrNull { it.id == id } ?: return false
        setStage(id, UploadState.Stage.UPLOADING, 0)
        val ok = try {
            val input = sdkContext.appContext.contentResolver.openInputStream(Uri.parse(state.uri))
                ?: throw java.io.FileNotFoundException(state.uri)
            val file = input.use { it.readBytes() }
            val parts = fields.map { (name, value) -> MultipartBody.Part.createFormData(name, value) } +
                MultipartBody.Part.createFormData("file", state.name, RequestBodies.fromStream(file.inputStream(), state.mimeType.toMediaTypeOrNull()))
            uploadApi.upload(url, parts).execute().isSuccessful
        } catch (e: Exception) {
            false
        }
        setStage(id, if (ok) UploadState.Stage.DONE else UploadState.Stage.FAILED, if (ok) 100 else 0)
        return ok
    }

    private fun setStage(id: String, stage: UploadState.Stage, progress: Long) = updateStateInDispatchingThread {
        map { uploads -> uploads.map { if (it.id == id) it.copy(stage = stage, progress = progress) else it } }
    }
}
