package domain

import android.net.Uri
import androidx.lifecycle.Observer
import com.fensanix.sdk.api.MediaApi
import com.fensanix.sdk.api.PushApi
import com.fensanix.sdk.logger.Logger
import com.fensanix.sdk.logger.LogsRepository
import com.fensanix.sdk.model.pojo.CustomData
import com.fensanix.sdk.model.pojo.message.Message
import com.fensanix.sdk.model.pojo.push.Device
import com.fensanix.sdk.model.pojo.socket.SocketMessage
import com.fensanix.sdk.model.pojo.socket.SocketMessageJsonAdapter
import com.fensanix.sdk.model.repository.agent.AgentRepository
import com.fensanix.sdk.model.repository.chat.ChatStateRepository
import com.fensanix.sdk.model.repository.contacts.ContactForm
import com.fensanix.sdk.model.repository.contacts.ContactFormRepository
import com.fensanix.sdk.model.repository.history.HistoryRepository
import com.fensanix.sdk.model.repository.pagination.PaginationRepository
import com.fensanix.sdk.model.repository.pending.PendingRepository
import com.fensanix.sdk.model.repository.profile.ProfileRepository
import com.fensanix.sdk.model.repository.rating.RatingRepository
import com.fensanix.sdk.model.repository.send.SendMessageRepository
import com.fensanix.sdk.model.repository.typing.TypingRepository
import com.fensanix.sdk.model.repository.upload.UploadRepository
import com.fensanix.sdk.socket.transmitter.Transmitter
import com.fensanix.sdk.support.async.Schedulers
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import states.StateContext
import storage.KeyValueStorage
import upload.UploadState
import javax.inject.Inject

/** Empties the chat (the server named a new client): every repository but the profile. */
class ClearChatUseCase @Inject constructor(
    private val storage: KeyValueStorage,
    private val agentRepository: AgentRepository,
    private val historyRepository: HistoryRepository,
    private val paginationRepository: PaginationRepository,
    private val profileRepository: ProfileRepository,
    private val sendMessageRepository: SendMessageRepository,
    private val typingRepository: TypingRepository,
    private val uploadRepository: UploadRepository,
    private val pendingRepository: PendingRepository,
    private val contactFormRepository: ContactFormRepository,
    private val ratingRepository: RatingRepository,
    private val logsRepository: LogsRepository
) {
    fun execute() {
        agentRepository.clear()
        historyRepository.clear()
        paginationRepository.clear()
        sendMessageRepository.clear()
        typingRepository.clear()
        uploadRepository.clear()
        pendingRepository.clear()
        ratingRepository.clear()
        logsRepository.clear()
        storage.urlPath = ""
        storage.hasSentContactInfo = false
    }
}

/** Ends the client's chat session (e.g. on the app's logout): all chat data and the client id go. */
class ClearSessionUseCase @Inject constructor(
    private val storage: KeyValueStorage,
    private val agentRepository: AgentRepository,
    private val chatStateRepository: ChatStateRepository,
    private val historyRepository: HistoryRepository,
    private val paginationRepository: PaginationRepository,
    private val profileRepository: ProfileRepository,
    private val sendMessageRepository: SendMessageRepository,
    private val typingRepository: TypingRepository,
    private val uploadRepository: UploadRepository,
    private val pendingRepository: PendingRepository,
    private val contactFormRepository: ContactFormRepository,
    private val ratingRepository: RatingRepository,
    private val logsRepository: LogsRepository
) {
    fun execute() {
        agentRepository.clearAll()
        chatStateRepository.clear()
        historyRepository.clear()
        paginationRepository.clear()
        profileRepository.clear()
        sendMessageRepository.clear()
        typingRepository.clear()
        uploadRepository.clear()
        pendingRepository.clear()
        contactFormRepository.clear()
        ratingRepository.clear()
        logsRepository.clear()
        storage.clearSession()
    }
}

/** Loads the newest page of the chat's history over REST (`GET history/...`) into the history. */
internal class LoadHistoryUseCase @Inject constructor(
    private val schedulers: Schedulers,
    private val mediaApi: MediaApi,
    private val storage: KeyValueStorage,
    private val historyRepository: HistoryRepository
) {
    fun execute() {
        val clientId = storage.loadId()
        if (clientId.isEmpty() || storage.widgetId.isEmpty()) return
        schedulers.io.execute {
            val result = mediaApi.history(storage.widgetId, clientId, "", PAGE).bodyOrNull() ?: return@execute
            result.result?.messages.orEmpty().forEach {
                historyRepository.addMessage(Message(it.msgId.toString(), it.type, if (it.fromId == clientId) "" else it.fromId, it.text, it.createdTs))
            }
        }
    }

    private companion object {
        const val PAGE = 50
    }
}

/** Registers the device's push token for the current client (`POST push/...`). */
class PushRegisterUseCase @Inject constructor(
    private val schedulers: Schedulers,
    private val storage: KeyValueStorage,
    private val pushApi: PushApi,
    private val profileRepository: ProfileRepository
) {
    fun execute() {
        val clientId = profileRepository.getId()
        val token = storage.pushToken
        if (clientId.isEmpty() || token.isEmpty() || storage.widgetId.isEmpty()) return
        schedulers.io.execute { pushApi.register(storage.widgetId, clientId, Device(deviceId = storage.deviceId, token = token)) }
    }
}

/** Removes the device's push registration for the current client (`DELETE push/...`). */
class PushUnregisterUseCase @Inject constructor(
    private val schedulers: Schedulers,
    private val storage: KeyValueStorage,
    private val pushApi: PushApi,
    private val profileRepository: ProfileRepository
) {
    fun execute() {
        val clientId = profileRepository.getId()
        if (clientId.isEmpty() || storage.widgetId.isEmpty()) return
        schedulers.io.execute { pushApi.unregister(storage.widgetId, clientId, Device(deviceId = storage.deviceId, token = storage.pushToken)) }
    }
}

/** Sends the client's contact info and the app's custom fields, once per session. */
class SendUserInfoUseCase @Inject constructor(
    private val storage: KeyValueStorage,
    private val transmitter: Transmitter,
    private val moshi: Moshi
) {
    fun execute() {
        if (storage.hasSentContactInfo) return
        val contacts = storage.contactInfo
        if (contacts.isNotEmpty() && moshi.adapter(ContactForm::class.java).fromJson(contacts) != null) {
            transmitter.sendMessage(SocketMessage.contacts(contacts))
        }
        val customData = storage.customData
        if (customData.isNotEmpty() &&
            moshi.adapter<List<CustomData>>(Types.newParameterizedType(List::class.java, CustomData::class.java)).fromJson(customData) != null
        ) {
            transmitter.sendMessage(SocketMessage.customData(customData))
        }
        storage.hasSentContactInfo = contacts.isNotEmpty()
    }
}

/** Sends what waited for the connection: stored pending messages, then the transmitter's outbox. */
class TransmitUseCase @Inject constructor(
    private val storage: KeyValueStorage,
    private val transmitter: Transmitter
) {
    private val adapter = Moshi.Builder().build()
        .adapter<List<SocketMessage>>(Types.newParameterizedType(List::class.java, SocketMessage::class.java))

    fun execute() {
        val pending = storage.pendingMessages
        storage.pendingMessages = ""
        if (pending.isNotEmpty()) adapter.fromJson(pending).orEmpty().forEach { transmitter.sendMessage(it) }
        transmitter.flush()
    }
}

/**
 * Uploads the client's files: each waiting upload gets a signed form (`GET upload/...`), is posted
 * to it, and its URL is then sent to the chat as a message of the file's type.
 */
internal class UploadFileUseCase @Inject constructor(
    private val schedulers: Schedulers,
    private val storage: KeyValueStorage,
    private val mediaApi: MediaApi,
    private val stateContext: StateContext,
    private val uploadRepository: UploadRepository,
    private val ratingRepository: RatingRepository,
    private val logger: Logger
) {
    private val observer = Observer<List<UploadState>> { uploads ->
        uploads.filter { it.stage == UploadState.Stage.WAITING }.forEach { upload -> schedulers.io.execute { upload(upload) } }
    }

    /** Starts watching the uploads (once per service). */
    fun start() {
        if (!stateContext.uploadsStarted.compareAndSet(false, true)) return
        schedulers.main.execute { uploadRepository.getScope().asLiveData<List<UploadState>>().observeForever(observer) }
    }

    private fun upload(upload: UploadState) {
        val clientId = storage.loadId()
        val access = mediaApi.access(storage.widgetId, clientId, upload.name, upload.mimeType).bodyOrNull()
        if (access == null || !access.isOk) {
            logger.warn(null, "No upload access for ${Uri.parse(upload.uri).lastPathSegment}")
            uploadRepository.removeUpload(upload.id)
            return
        }
        val fields = linkedMapOf(
            "key" to access.key, "policy" to access.policy, "x-amz-date" to access.date,
            "x-amz-credential" to access.credential, "x-amz-algorithm" to access.algorithm, "x-amz-signature" to access.signature
        )
        if (uploadRepository.upload(upload.id, access.url, fields)) {
            val fileUrl = access.url.trimEnd('/') + "/" + access.key
            stateContext.transmit(SocketMessage.message(upload.mimeType, fileUrl, upload.id))
        }
    }
}
