package app.chatheader

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** An event line of the chat (agent status, welcome, divider, system message) and a count. */
class ChatHeaderViewModel(title: String, count: Int = 0) {
    private val titleData = MutableLiveData(title)
    private val countData = MutableLiveData(count)

    fun title(): LiveData<String> = titleData
    fun count(): LiveData<Int> = countData
}
