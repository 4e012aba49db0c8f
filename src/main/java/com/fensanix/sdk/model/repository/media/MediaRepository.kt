/*
 * Loads media by path, exposing the result as observable MediaState.
 */
package com.fensanix.sdk.model.repository.media

import mediastate.MediaState
import androidx.lifecycle.LiveData

interface MediaRepository {
    fun loadMedia(path: String): LiveData<MediaState>
}
