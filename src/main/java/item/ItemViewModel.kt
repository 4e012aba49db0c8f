package item

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import image.ImageSource

/** A text item of the chat: text, sender photo (shown on the last of a run), time and unread mark. */
open class ItemViewModel(text: CharSequence, image: ImageSource, imageVisible: Boolean, timeVisible: Boolean, unread: Long = 0) {
    private val textData = MutableLiveData(text.toString())
    private val imageData = MutableLiveData(image)
    private val imageVisibleData = MutableLiveData(imageVisible)
    private val timeVisibleData = MutableLiveData(timeVisible)
    private val unreadData = MutableLiveData(unread)

    fun getText(): LiveData<String> = textData
    fun getImage(): LiveData<ImageSource> = imageData
    fun getImageVisible(): LiveData<Boolean> = imageVisibleData
    fun getTimeVisible(): LiveData<Boolean> = timeVisibleData
    fun getUnreadCount(): LiveData<Long> = unreadData
}
