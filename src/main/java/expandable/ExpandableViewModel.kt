package expandable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** A message the chat cannot show: its type, as the title. */
class ExpandableViewModel(title: String) {
    private val titleData = MutableLiveData(title)

    fun getTitle(): LiveData<String> = titleData
}
