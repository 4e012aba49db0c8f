package header

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import callbacks.ItemCallbacks
import com.fensanix.sdk.model.pojo.message.MessageStatus
import status.Status

/** Clicks on a header-style item. */
interface HeaderCallbacks : ItemCallbacks

/** A client's file message: file name and size lines, delivery status, sender photo. */
class HeaderViewModel(status: Status, messageStatus: MessageStatus, avatarUrl: String = "", unread: Long = 0) {
    private val statusData = MutableLiveData(status)
    private val messageStatusData = MutableLiveData(messageStatus)
    private val avatarData = MutableLiveData(avatarUrl)
    private val unreadData = MutableLiveData(unread)

    fun getStatus(): LiveData<Status> = statusData
    fun getMessageStatus(): LiveData<MessageStatus> = messageStatusData
    fun getAvatarUrl(): LiveData<String> = avatarData
    fun getUnreadCount(): LiveData<Long> = unreadData
}
