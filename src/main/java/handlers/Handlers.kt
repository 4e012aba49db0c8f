package handlers

import com.fensanix.sdk.model.pojo.message.Message
import com.fensanix.sdk.model.pojo.socket.SocketMessage
import com.fensanix.sdk.model.repository.agent.AgentRepository
import com.fensanix.sdk.model.repository.chat.ChatStateRepository
import com.fensanix.sdk.model.repository.history.HistoryRepository
import com.fensanix.sdk.model.repository.pagination.PaginationRepository
import com.fensanix.sdk.model.repository.profile.ProfileRepository
import com.fensanix.sdk.model.repository.rating.RatingRepository
import com.fensanix.sdk.model.repository.send.SendMessageRepository
import com.fensanix.sdk.model.repository.typing.TypingRepository
import com.fensanix.sdk.push.handler.PushMessageHandler
import com.fensanix.sdk.socket.transmitter.Transmitter
import com.fensanix.sdk.support.async.Schedulers
import domain.ClearChatUseCase
import domain.PushRegisterUseCase
import sockethandling.MessageTypeHandler
import storage.KeyValueStorage
import utils.MarkdownImageParser
import javax.inject.Inject
import javax.inject.Provider

/** `atom/me.id`: the server names this client; a new name starts a new chat. */
class MeIdHandler @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val pushRegisterUseCase: Provider<PushRegisterUseCase>,
    private val schedulers: Schedulers,
    private val storage: KeyValueStorage,
    private val clearChatUseCase: Provider<ClearChatUseCase>
) : MessageTypeHandler {
    override fun handle(message: SocketMessage) {
        val id = message.data.orEmpty()
        if (id.isEmpty() || profileRepository.matchesId(id)) return
        if (profileRepository.getId().isNotEmpty()) clearChatUseCase.get().execute()
        profileRepository.setId(id)
        schedulers.io.execute { pushRegisterUseCase.get().execute() }
    }
}

/** `atom/me.url.path`: the path to reconnect this client at. */
class MeUrlPathHandler @Inject constructor(private val storage: KeyValueStorage) : MessageTypeHandler {
    override fun handle(message: SocketMessage) {
        storage.urlPath = message.data.orEmpty()
    }
}

/** `status/me.url.path`: the server's answer about the stored path; an empty one drops it. */
class StatusUrlPathHandler @Inject constructor(private val storage: KeyValueStorage) : MessageTypeHandler {
    override fun handle(message: SocketMessage) {
        if (message.data.isNullOrEmpty()) storage.urlPath = ""
    }
}

/**
 * `atom/me.history`: ends a page of history (its messages came as message frames); `data` is the id
 * of the oldest message there is still before them, or empty when there is no more history.
 */
class MeHistoryHandler @Inject constructor(
    private val historyRepository: HistoryRepository,
    private val paginationRepository: PaginationRepository,
    private val transmitter: Transmitter
) : MessageTypeHandler {
    override fun handle(message: SocketMessage) {
        val before = message.data.orEmpty()
        paginationRepository.setHasNextPage(before.isNotEmpty())
        // Fill the first screen: ask for one more page while the chat holds only a few messages.
        if (before.isNotEmpty() && historyRepository.getState().messages.size < FIRST_SCREEN) {
            paginationRepository.loadNextPage()
            transmitter.sendMessage(SocketMessage.history(before))
        }
    }

    private companion object {
        const val FIRST_SCREEN = 10
    }
}

/** `atom/user`: an agent's status (`from` is the agent id). */
class UserHandler @Inject constructor(private val agentRepository: AgentRepository) : MessageTypeHandler {
    override fun handle(message: SocketMessage) = agentRepository.setStatus(message.from.orEmpty(), message.data.orEmpty())
}

/** `atom/user.name`. */
class UserNameHandler @Inject constructor(private val agentRepository: AgentRepository) : MessageTypeHandler {
    override fun handle(message: SocketMessage) = agentRepository.setName(message.from.orEmpty(), message.data.orEmpty())
}

/** `atom/user.title`. */
class UserTitleHandler @Inject constructor(private val agentRepository: AgentRepository) : MessageTypeHandler {
    override fun handle(message: SocketMessage) = agentRepository.setTitle(message.from.orEmpty(), message.data.orEmpty())
}

/** `atom/user.photo`. */
class UserPhotoHandler @Inject constructor(private val agentRepository: AgentRepository) : MessageTypeHandler {
    override fun handle(message: SocketMessage) = agentRepository.setPhoto(message.from.orEmpty(), message.data.orEmpty())
}

/** `atom/user.typing`: `data` "true" while the agent types. */
class UserTypingHandler @Inject constructor(private val typingRepository: TypingRepository) : MessageTypeHandler {
    override fun handle(message: SocketMessage) =
        typingRepository.setTyping(message.from.orEmpty(), message.data.toBoolean())
}

/** `atom/message.id`: the server took the client message with local `id` under the id in `data`. */
class MessageIdHandler @Inject constructor(
    private val historyRepository: HistoryRepository,
    private val sendMessageRepository: SendMessageRepository
) : MessageTypeHandler {
    override fun handle(message: SocketMessage) {
        val sent = sendMessageRepository.confirm(message.id.orEmpty()) ?: return
        historyRepository.addMessage(Message(message.data.orEmpty(), sent.type, "", sent.text, sent.timestamp))
    }
}

/** `atom/message.ack`: the client's messages up to `id` are read (on this or another device). */
class MessageAckHandler @Inject constructor(private val historyRepository: HistoryRepository) : MessageTypeHandler {
    override fun handle(message: SocketMessage) = historyRepository.setHasUnread(false)
}

/** `atom/chat.rate`: the agent asks the client to rate the chat whose id is in `data`. */
class ChatRateHandler @Inject constructor(private val ratingRepository: RatingRepository) : MessageTypeHandler {
    override fun handle(message: SocketMessage) {
        ratingRepository.setRateSettings(null)
        ratingRepository.loadRating(message.data.orEmpty())
    }
}

/**
 * A chat message frame (`type` text/plain or a media type; `data` the text or the file's URL; `id`
 * the server id; `from` the sender; `context` its creation time in seconds). It joins the history;
 * an agent's message stops the agent's typing, and while the chat is hidden it counts as unread and
 * is shown as a notification; while shown it is acknowledged as read.
 */
abstract class ChatMessageHandler(
    private val chatStateRepository: ChatStateRepository,
    private val profileRepository: ProfileRepository,
    private val historyRepository: HistoryRepository,
    private val paginationRepository: PaginationRepository,
    private val typingRepository: TypingRepository,
    private val transmitter: Transmitter,
    private val pushMessageHandler: PushMessageHandler,
    private val agentRepository: AgentRepository,
    private val storage: KeyValueStorage
) : MessageTypeHandler {
    override fun handle(message: SocketMessage) {
        val id = message.id ?: return
        val sender = message.from.orEmpty()
        val fromClient = sender.isEmpty() || profileRepository.matchesId(sender)
        val isNew = !historyRepository.getState().messages.any { it.id == id }
        historyRepository.addMessage(
            MarkdownImageParser.resolveImageMime(
                Message(id, message.type, if (fromClient) "" else sender, message.data.orEmpty(), message.context?.toLongOrNull())
            )
        )
        if (fromClient || !isNew || paginationRepository.getState().isLoading) return
        typingRepository.setTyping(sender, false)
        if (chatStateRepository.getState().isVisible) {
            storage.lastReadMessageId = id
            transmitter.sendMessage(SocketMessage.ack(id))
        } else {
            historyRepository.setHasUnread(true)
            val name = agentRepository.findAgent(sender)?.name.orEmpty()
            pushMessageHandler.handle(PushMessageHandler.CHAT_MESSAGE, listOf(name, message.data.orEmpty()))
        }
    }
}
