package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import chat.ChatViewModel
import javax.inject.Provider

/** Makes the chat screen's view model from its provider. */
class ViewModelProviderFactory(private val chatViewModelProvider: Provider<ChatViewModel>) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(ChatViewModel::class.java)) { "Unknown view model $modelClass" }
        return chatViewModelProvider.get() as T
    }
}
