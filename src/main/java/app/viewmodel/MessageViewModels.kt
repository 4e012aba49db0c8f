package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.handler.ActionHandler
import app.model.Author
import com.fensanix.sdk.model.pojo.message.Message

/** A client's image message: its action (open the image) is [onAction]. */
class MessageViewModel(private val onAction: () -> Unit) : ActionHandler {
    override fun onActionClick() = onAction()
}

/** The message shown, its author and a count (e.g. of images in it). */
class MessageDetailModel(message: Message, author: Author, count: Long = 1) {
    private val messageData = MutableLiveData(message)
    private val authorData = MutableLiveData(author)
    private val countData = MutableLiveData(count)

    fun getMessage(): LiveData<Message> = messageData
    fun getAuthor(): LiveData<Author> = authorData
    fun getCount(): LiveData<Long> = countData
}
