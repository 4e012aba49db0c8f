package card

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import callbacks.ItemCallbacks
import image.ImageSource
import model.ImageModel
import status.Status

/** Clicks on a card item. */
interface CardCallbacks : ItemCallbacks

/** An agent's image message: the image, its sender line, and an unread mark. */
open class CardViewModel(image: ImageSource, status: Status, unread: Long = 0) {
    private val imageData = MutableLiveData(image)
    private val statusData = MutableLiveData(status)
    private val unreadData = MutableLiveData(unread)
    private val imageVisibleData = MutableLiveData(!image.isEmpty)

    fun getImage(): LiveData<ImageSource> = imageData
    fun getStatus(): LiveData<Status> = statusData
    fun getUnreadCount(): LiveData<Long> = unreadData
    fun getImageVisible(): LiveData<Boolean> = imageVisibleData
}

/** An image the client is uploading. */
class CardImageViewModel(imageModel: LiveData<ImageModel>) {
    private val model = imageModel

    fun getImageModel(): LiveData<ImageModel> = model
}
