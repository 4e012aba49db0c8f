package chat

import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.sdk.SdkContext
import app.state.AgentMessageEntry
import app.state.ClientMessageEntry
import app.state.DefaultEntry
import app.state.EmptyEntry
import app.state.EventEntry
import app.state.Position
import app.state.SendingMessageEntry
import app.state.StateIndicator
import app.state.UploadingFileEntry
import com.fensanix.sdk.logger.LogsRepository
import com.fensanix.sdk.model.pojo.message.ClientMessage
import com.fensanix.sdk.model.pojo.message.Message
import com.fensanix.sdk.model.pojo.socket.SocketMessage
import com.fensanix.sdk.model.repository.agent.AgentRepository
import com.fensanix.sdk.model.repository.chat.ChatStateRepository
import com.fensanix.sdk.model.repository.connection.ConnectionStateRepository
import com.fensanix.sdk.model.repository.contacts.ContactFormRepository
import com.fensanix.sdk.model.repository.history.HistoryRepository
import com.fensanix.sdk.model.repository.pagination.PaginationRepository
import com.fensanix.sdk.model.repository.pending.PendingRepository
import com.fensanix.sdk.model.repository.profile.ProfileRepository
import com.fensanix.sdk.model.repository.rating.RatingRepository
import com.fensanix.sdk.model.repository.send.SendMessageRepository
import com.fensanix.sdk.model.repository.typing.TypingRepository
import com.fensanix.sdk.model.repository.upload.UploadRepository
import com.fensanix.sdk.socket.JivoWebSocketService
import com.fensanix.sdk.socket.transmitter.Transmitter
import connectionstate.ConnectionState
import contacts.ContactFormState
import historystate.HistoryState
import messageevents.MessageEvents
import rating.RatingFormState
import rating.RatingState
import storage.KeyValueStorage
import upload.UploadState
import java.util.UUID

/**
 * The chat screen's state: the list of chat items made from the history, the messages being sent
 * and uploaded, the agent's typing, the rating and contact forms; and the client's actions.
 */
class ChatViewModel(
    private val agentRepository: AgentRepository,
    private val profileRepository: ProfileRepository,
    private val connectionStateRepository: ConnectionStateRepository,
    private val chatStateRepository: ChatStateRepository,
    private val historyRepository: HistoryRepository,
    private val paginationRepository: PaginationRepository,
    private val sendMessageRepository: SendMessageRepository,
    private val typingRepository: TypingRepository,
    private val transmitter: Transmitter,
    private val logsRepository: LogsRepository,
    private val uploadRepository: UploadRepository,
    private val storage: KeyValueStorage,
    private val sdkContext: SdkContext,
    private val pendingRepository: PendingRepository,
    private val contactFormRepository: ContactFormRepository,
    private val messageEvents: MessageEvents,
    private val ratingRepository: RatingRepository
) : ViewModel() {

    private val history = historyRepository.getScope().asLiveData<HistoryState>()
    private val sending = sendMessageRepository.getScope().asLiveData<List<ClientMessage>>()
    private val uploads = uploadRepository.getScope().asLiveData<List<UploadState>>()
    private val typing = typingRepository.getScope().asLiveData<String>()
    private val rating = ratingRepository.getScope().asLiveData<RatingState>()
    private val contactForm = contactFormRepository.getScope().asLiveData<ContactFormState>()
    private val agents = agentRepository.getScope().state

    /** The chat list's items, oldest first. */
    val items: LiveData<List<Any>> = MediatorLiveData<List<Any>>().apply {
        val update = { _: Any? -> value = buildItems() }
        listOf(history, sending, uploads, typing, rating, contactForm, agents, connectionStateRepository.getState()).forEach { addSource(it, update) }
    }

    val connectionState: LiveData<ConnectionState> get() = connectionStateRepository.getState()

    private fun buildItems(): List<Any> {
        val messages = history.value?.messages.orEmpty()
        val result = ArrayList<Any>()
        if (messages.isEmpty()) result += EmptyEntry.INSTANCE
        val lastRead = storage.lastReadMessageId
        val firstUnread = if (history.value?.hasUnread == true) messages.indexOfFirst { it.id == lastRead } + 1 else -1
        messages.forEachIndexed { index, message ->
            if (index == firstUnread && index > 0) result += DefaultEntry.INSTANCE
            val next = messages.getOrNull(index + 1)
            val position = position(messages.getOrNull(index - 1), message, next)
            result += if (message.isFromClient) {
                ClientMessageEntry(message, position)
            } else {
                AgentMessageEntry(message, position, next == null || next.from != message.from)
            }
        }
        sending.value.orEmpty().forEach { result += SendingMessageEntry(it, Position.End) }
        uploads.value.orEmpty().filter { it.stage != UploadState.Stage.DONE }.forEach { result += UploadingFileEntry(it, Position.End) }
        typing.value?.takeIf { it.isNotEmpty() }?.let { agentId ->
            result += StateIndicator(Message("", "text/plain", agentId, ""), Position.Start)
        }
        (connectionStateRepository.getState().value as? ConnectionState.Error)?.let { result += EventEntry(0, it.message) }
        contactForm.value?.let { form -> if (!form.isFilled && messages.any { it.isFromClient }) result += form }
        rating.value?.let { if (it.ratingFormState !is RatingFormState.Idle) result += it }
        return result
    }

    private fun position(previous: Message?, message: Message, next: Message?): Position {
        val samePrevious = previous != null && previous.from == message.from
        val sameNext = next != null && next.from == message.from
        return when {
            samePrevious && sameNext -> Position.Center
            samePrevious -> Position.End
            sameNext -> Position.Start
            else -> Position.Fill
        }
    }

    /** Sends the client's text; while disconnected it waits in the pending messages. */
    fun sendMessage(text: String) {
        val trimmed = text.trim()
        if (trimmed.isEmpty()) return
        val message = ClientMessage(UUID.randomUUID().toString(), "text/plain", trimmed)
        sendMessageRepository.addMessage(message)
        if (!transmitter.sendMessage(message.toSocketMessage())) {
            transmitter.remove(message.toSocketMessage())
            pendingRepository.add(message)
        }
    }

    /** Uploads a file the client chose; its URL is sent as a message once uploaded. */
    fun sendFile(uri: Uri) {
        val resolver = sdkContext.appContext.contentResolver
        val mime = resolver.getType(uri) ?: "application/octet-stream"
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        } ?: uri.lastPathSegment.orEmpty()
        val id = UUID.randomUUID().toString()
        sendMessageRepository.addMessage(ClientMessage(id, mime, uri.toString()))
        uploadRepository.addUpload(UploadState(id, name, mime, uri.toString()))
    }

    /** Asks the server for the page of history before the oldest message shown. */
    fun loadNextPage() {
        if (!paginationRepository.getState().hasNextPage || paginationRepository.getState().isLoading) return
        paginationRepository.loadNextPage()
        transmitter.sendMessage(SocketMessage.history(history.value?.messages?.firstOrNull()?.id.orEmpty()))
    }

    /** The chat screen is shown (or hidden): shown messages count as read. */
    fun setVisible(isVisible: Boolean) {
        chatStateRepository.setVisible(isVisible)
        if (isVisible) {
            historyRepository.setHasUnread(false)
            history.value?.messages?.lastOrNull { !it.isFromClient }?.let { transmitter.sendMessage(SocketMessage.ack(it.id)) }
        }
    }

    /** Tries again: the messages that waited are sent again and the connection is restarted. */
    fun retry() {
        pendingRepository.resend()
        sdkContext.appContext.startService(JivoWebSocketService.intent(sdkContext.appContext, JivoWebSocketService.ACTION_RESTART))
    }
}
