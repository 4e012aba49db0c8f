package handlers

import com.fensanix.sdk.model.repository.agent.AgentRepository
import com.fensanix.sdk.model.repository.chat.ChatStateRepository
import com.fensanix.sdk.model.repository.history.HistoryRepository
import com.fensanix.sdk.model.repository.pagination.PaginationRepository
import com.fensanix.sdk.model.repository.profile.ProfileRepository
import com.fensanix.sdk.model.repository.typing.TypingRepository
import com.fensanix.sdk.push.handler.PushMessageHandler
import com.fensanix.sdk.socket.transmitter.Transmitter
import storage.KeyValueStorage
import javax.inject.Inject

/** `text/plain` messages. */
class TextMessageHandler @Inject constructor(
    chatStateRepository: ChatStateRepository, profileRepository: ProfileRepository, historyRepository: HistoryRepository,
    paginationRepository: PaginationRepository, typingRepository: TypingRepository, transmitter: Transmitter,
    pushMessageHandler: PushMessageHandler, agentRepository: AgentRepository, storage: KeyValueStorage
) : ChatMessageHandler(chatStateRepository, profileRepository, historyRepository, paginationRepository, typingRepository,
    transmitter, pushMessageHandler, agentRepository, storage)

/** `image/...` messages (the whole family). */
class ImageMessageHandler @Inject constructor(
    chatStateRepository: ChatStateRepository, profileRepository: ProfileRepository, historyRepository: HistoryRepository,
    paginationRepository: PaginationRepository, typingRepository: TypingRepository, transmitter: Transmitter,
    pushMessageHandler: PushMessageHandler, agentRepository: AgentRepository, storage: KeyValueStorage
) : ChatMessageHandler(chatStateRepository, profileRepository, historyRepository, paginationRepository, typingRepository,
    transmitter, pushMessageHandler, agentRepository, storage)

/** `image/jpeg` messages. */
class JpegMessageHandler @Inject constructor(
    chatStateRepository: ChatStateRepository, profileRepository: ProfileRepository, historyRepository: HistoryRepository,
    paginationRepository: PaginationRepository, typingRepository: TypingRepository, transmitter: Transmitter,
    pushMessageHandler: PushMessageHandler, agentRepository: AgentRepository, storage: KeyValueStorage
) : ChatMessageHandler(chatStateRepository, profileRepository, historyRepository, paginationRepository, typingRepository,
    transmitter, pushMessageHandler, agentRepository, storage)

/** `image/png` messages. */
class PngMessageHandler @Inject constructor(
    chatStateRepository: ChatStateRepository, profileRepository: ProfileRepository, historyRepository: HistoryRepository,
    paginationRepository: PaginationRepository, typingRepository: TypingRepository, transmitter: Transmitter,
    pushMessageHandler: PushMessageHandler, agentRepository: AgentRepository, storage: KeyValueStorage
) : ChatMessageHandler(chatStateRepository, profileRepository, historyRepository, paginationRepository, typingRepository,
    transmitter, pushMessageHandler, agentRepository, storage)

/** `image/gif` messages. */
class GifMessageHandler @Inject constructor(
    chatStateRepository: ChatStateRepository, profileRepository: ProfileRepository, historyRepository: HistoryRepository,
    paginationRepository: PaginationRepository, typingRepository: TypingRepository, transmitter: Transmitter,
    pushMessageHandler: PushMessageHandler, agentRepository: AgentRepository, storage: KeyValueStorage
) : ChatMessageHandler(chatStateRepository, profileRepository, historyRepository, paginationRepository, typingRepository,
    transmitter, pushMessageHandler, agentRepository, storage)

/** `video/...` messages (the whole family). */
class VideoMessageHandler @Inject constructor(
    chatStateRepository: ChatStateRepository, profileRepository: ProfileRepository, historyRepository: HistoryRepository,
    paginationRepository: PaginationRepository, typingRepository: TypingRepository, transmitter: Transmitter,
    pushMessageHandler: PushMessageHandler, agentRepository: AgentRepository, storage: KeyValueStorage
) : ChatMessageHandler(chatStateRepository, profileRepository, historyRepository, paginationRepository, typingRepository,
    transmitter, pushMessageHandler, agentRepository, storage)

/** `video/mp4` messages. */
class Mp4MessageHandler @Inject constructor(
    chatStateRepository: ChatStateRepository, profileRepository: ProfileRepository, historyRepository: HistoryRepository,
    paginationRepository: PaginationRepository, typingRepository: TypingRepository, transmitter: Transmitter,
    pushMessageHandler: PushMessageHandler, agentRepository: AgentRepository, storage: KeyValueStorage
) : ChatMessageHandler(chatStateRepository, profileRepository, historyRepository, paginationRepository, typingRepository,
    transmitter, pushMessageHandler, agentRepository, storage)

/** `audio/mpeg` messages. */
class AudioMessageHandler @Inject constructor(
    chatStateRepository: ChatStateRepository, profileRepository: ProfileRepository, historyRepository: HistoryRepository,
    paginationRepository: PaginationRepository, typingRepository: TypingRepository, transmitter: Transmitter,
    pushMessageHandler: PushMessageHandler, agentRepository: AgentRepository, storage: KeyValueStorage
) : ChatMessageHandler(chatStateRepository, profileRepository, historyRepository, paginationRepository, typingRepository,
    transmitter, pushMessageHandler, agentRepository, storage)

/** `application/...` messages (the whole family). */
class ApplicationMessageHandler @Inject constructor(
    chatStateRepository: ChatStateRepository, profileRepository: ProfileRepository, historyRepository: HistoryRepository,
    paginationRepository: PaginationRepository, typingRepository: TypingRepository, transmitter: Transmitter,
    pushMessageHandler: PushMessageHandler, agentRepository: AgentRepository, storage: KeyValueStorage
) : ChatMessageHandler(chatStateRepository, profileRepository, historyRepository, paginationRepository, typingRepository,
    transmitter, pushMessageHandler, agentRepository, storage)

/** `application/zip` messages. */
class ZipMessageHandler @Inject constructor(
    chatStateRepository: ChatStateRepository, profileRepository: ProfileRepository, historyRepository: HistoryRepository,
    paginationRepository: PaginationRepository, typingRepository: TypingRepository, transmitter: Transmitter,
    pushMessageHandler: PushMessageHandler, agentRepository: AgentRepository, storage: KeyValueStorage
) : ChatMessageHandler(chatStateRepository, profileRepository, historyRepository, paginationRepository, typingRepository,
    transmitter, pushMessageHandler, agentRepository, storage)
