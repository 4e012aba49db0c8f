package media

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.utils.StringUtilsKt
import com.fensanix.sdk.api.UploadApi
import com.fensanix.sdk.model.repository.media.MediaRepository
import com.fensanix.sdk.support.async.Schedulers
import mediastate.MediaState
import javax.inject.Inject

/** Looks up a media file the agent sent (its name, size and type from the server's HEAD answer). */
class MediaRepositoryImpl @Inject constructor(
    private val uploadApi: UploadApi,
    private val schedulers: Schedulers
) : MediaRepository {

    private val cache = java.util.concurrent.ConcurrentHashMap<String, MediaState>()

    override fun loadMedia(path: String): LiveData<MediaState> {
        val result = MutableLiveData<MediaState>(cache[path] ?: MediaState.Loading)
        if (cache[path] is MediaState.Ready) return result
        schedulers.io.execute {
            val state = try {
                val response = uploadApi.head(path).execute()
                if (response.isSuccessful) {
                    val headers = response.headers()
                    val name = StringUtilsKt.parseContentDispositionName(headers["Content-Disposition"])
                        .ifEmpty { path.substringAfterLast('/').substringBefore('?') }
                    MediaState.Ready(path, name, headers["Content-Length"]?.toLongOrNull() ?: -1, headers["Content-Type"].orEmpty())
                } else {
                    MediaState.Error("HTTP ${response.code()}")
                }
            } catch (e: Exception) {
                MediaState.Error(e.message.orEmpty())
            }
            cache[path] = state
            result.postValue(state)
        }
        return result
    }
}
