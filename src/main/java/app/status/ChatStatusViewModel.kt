package app.status

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fensanix.sdk.model.pojo.message.Message

/** A client's text message: the text, the message (its delivery icon) and a repeat count. */
class ChatStatusViewModel(title: String, message: Message, count: Long? = null) {
    private val titleData = MutableLiveData(title)
    private val messageData = MutableLiveData(message)
    private val countData = MutableLiveData(count)

    fun getTitle(): LiveData<String> = titleData
    fun getMessage(): LiveData<Message> = messageData
    fun getCount(): LiveData<Long?> = countData
}
