package progress

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import model.ImageModel
import upload.UploadState

/** The upload list the item belongs to. */
class ProgressViewModel

/** One file upload: its progress, whether it is running, its name and file line. */
class ProgressDetailsViewModel(state: LiveData<UploadState>) {
    private val progress = Transformations.map(state) { it.progress }
    private val loading = Transformations.map(state) { it.stage == UploadState.Stage.UPLOADING || it.stage == UploadState.Stage.WAITING }
    private val subtitle = Transformations.map(state) { ImageModel(it.uri, it.mimeType) }
    private val label = Transformations.map(state) { it.name }

    fun getProgressValue(): LiveData<Long> = progress
    fun isLoading(): LiveData<Boolean> = loading
    fun getSubtitleModel(): LiveData<ImageModel> = subtitle
    fun getLabel(): LiveData<String> = label
}
