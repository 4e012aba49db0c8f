package chat;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatViewModelFactory implements Factory<chat.ChatViewModel> {
  private final Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider;

  private final Provider<com.fensanix.sdk.model.repository.profile.ProfileRepository> profileRepositoryProvider;

  private final Provider<com.fensanix.sdk.model.repository.connection.ConnectionStateRepository> connectionStateRepositoryProvider;

  private final Provider<com.fensanix.sdk.model.repository.chat.ChatStateRepository> chatStateRepositoryProvider;

  private final Provider<com.fensanix.sdk.model.repository.history.HistoryRepository> historyRepositoryProvider;

  private final Provider<com.fensanix.sdk.model.repository.pagination.PaginationRepository> paginationRepositoryProvider;

  private final Provider<com.fensanix.sdk.model.repository.send.SendMessageRepository> sendMessageRepositoryProvider;

  private final Provider<com.fensanix.sdk.model.repository.typing.TypingRepository> typingRepositoryProvider;

  private final Provider<com.fensanix.sdk.socket.transmitter.Transmitter> transmitterProvider;

  private final Provider<com.fensanix.sdk.logger.LogsRepository> logsRepositoryProvider;

  private final Provider<com.fensanix.sdk.model.repository.upload.UploadRepository> uploadRepositoryProvider;

  private final Provider<storage.KeyValueStorage> storageProvider;

  private final Provider<app.sdk.SdkContext> sdkContextProvider;

  private final Provider<com.fensanix.sdk.model.repository.pending.PendingRepository> pendingRepositoryProvider;

  private final Provider<com.fensanix.sdk.model.repository.contacts.ContactFormRepository> contactFormRepositoryProvider;

  private final Provider<messageevents.MessageEvents> messageEventsProvider;

  private final Provider<com.fensanix.sdk.model.repository.rating.RatingRepository> ratingRepositoryProvider;

  public ChatViewModelFactory(Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider, Provider<com.fensanix.sdk.model.repository.profile.ProfileRepository> profileRepositoryProvider, Provider<com.fensanix.sdk.model.repository.connection.ConnectionStateRepository> connectionStateRepositoryProvider, Provider<com.fensanix.sdk.model.repository.chat.ChatStateRepository> chatStateRepositoryProvider, Provider<com.fensanix.sdk.model.repository.history.HistoryRepository> historyRepositoryProvider, Provider<com.fensanix.sdk.model.repository.pagination.PaginationRepository> paginationRepositoryProvider, Provider<com.fensanix.sdk.model.repository.send.SendMessageRepository> sendMessageRepositoryProvider, Provider<com.fensanix.sdk.model.repository.typing.TypingRepository> typingRepositoryProvider, Provider<com.fensanix.sdk.socket.transmitter.Transmitter> transmitterProvider, Provider<com.fensanix.sdk.logger.LogsRepository> logsRepositoryProvider, Provider<com.fensanix.sdk.model.repository.upload.UploadRepository> uploadRepositoryProvider, Provider<storage.KeyValueStorage> storageProvider, Provider<app.sdk.SdkContext> sdkContextProvider, Provider<com.fensanix.sdk.model.repository.pending.PendingRepository> pendingRepositoryProvider, Provider<com.fensanix.sdk.model.repository.contacts.ContactFormRepository> contactFormRepositoryProvider, Provider<messageevents.MessageEvents> messageEventsProvider, Provider<com.fensanix.sdk.model.repository.rating.RatingRepository> ratingRepositoryProvider) {
    this.agentRepositoryProvider = agentRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.connectionStateRepositoryProvider = connectionStateRepositoryProvider;
    this.chatStateRepositoryProvider = chatStateRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.paginationRepositoryProvider = paginationRepositoryProvider;
    this.sendMessageRepositoryProvider = sendMessageRepositoryProvider;
    this.typingRepositoryProvider = typingRepositoryProvider;
    this.transmitterProvider = transmitterProvider;
    this.logsRepositoryProvider = logsRepositoryProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.storageProvider = storageProvider;
    this.sdkContextProvider = sdkContextProvider;
    this.pendingRepositoryProvider = pendingRepositoryProvider;
    this.contactFormRepositoryProvider = contactFormRepositoryProvider;
    this.messageEventsProvider = messageEventsProvider;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
  }

  @Override
  public chat.ChatViewModel get() {
    return newInstance(agentRepositoryProvider.get(), profileRepositoryProvider.get(), connectionStateRepositoryProvider.get(), chatStateRepositoryProvider.get(), historyRepositoryProvider.get(), paginationRepositoryProvider.get(), sendMessageRepositoryProvider.get(), typingRepositoryProvider.get(), transmitterProvider.get(), logsRepositoryProvider.get(), uploadRepositoryProvider.get(), storageProvider.get(), sdkContextProvider.get(), pendingRepositoryProvider.get(), contactFormRepositoryProvider.get(), messageEventsProvider.get(), ratingRepositoryProvider.get());
  }

  public static ChatViewModelFactory create(Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider, Provider<com.fensanix.sdk.model.repository.profile.ProfileRepository> profileRepositoryProvider, Provider<com.fensanix.sdk.model.repository.connection.ConnectionStateRepository> connectionStateRepositoryProvider, Provider<com.fensanix.sdk.model.repository.chat.ChatStateRepository> chatStateRepositoryProvider, Provider<com.fensanix.sdk.model.repository.history.HistoryRepository> historyRepositoryProvider, Provider<com.fensanix.sdk.model.repository.pagination.PaginationRepository> paginationRepositoryProvider, Provider<com.fensanix.sdk.model.repository.send.SendMessageRepository> sendMessageRepositoryProvider, Provider<com.fensanix.sdk.model.repository.typing.TypingRepository> typingRepositoryProvider, Provider<com.fensanix.sdk.socket.transmitter.Transmitter> transmitterProvider, Provider<com.fensanix.sdk.logger.LogsRepository> logsRepositoryProvider, Provider<com.fensanix.sdk.model.repository.upload.UploadRepository> uploadRepositoryProvider, Provider<storage.KeyValueStorage> storageProvider, Provider<app.sdk.SdkContext> sdkContextProvider, Provider<com.fensanix.sdk.model.repository.pending.PendingRepository> pendingRepositoryProvider, Provider<com.fensanix.sdk.model.repository.contacts.ContactFormRepository> contactFormRepositoryProvider, Provider<messageevents.MessageEvents> messageEventsProvider, Provider<com.fensanix.sdk.model.repository.rating.RatingRepository> ratingRepositoryProvider) {
    return new ChatViewModelFactory(agentRepositoryProvider, profileRepositoryProvider, connectionStateRepositoryProvider, chatStateRepositoryProvider, historyRepositoryProvider, paginationRepositoryProvider, sendMessageRepositoryProvider, typingRepositoryProvider, transmitterProvider, logsRepositoryProvider, uploadRepositoryProvider, storageProvider, sdkContextProvider, pendingRepositoryProvider, contactFormRepositoryProvider, messageEventsProvider, ratingRepositoryProvider);
  }

  public static chat.ChatViewModel newInstance(com.fensanix.sdk.model.repository.agent.AgentRepository agentRepository, com.fensanix.sdk.model.repository.profile.ProfileRepository profileRepository, com.fensanix.sdk.model.repository.connection.ConnectionStateRepository connectionStateRepository, com.fensanix.sdk.model.repository.chat.ChatStateRepository chatStateRepository, com.fensanix.sdk.model.repository.history.HistoryRepository historyRepository, com.fensanix.sdk.model.repository.pagination.PaginationRepository paginationRepository, com.fensanix.sdk.model.repository.send.SendMessageRepository sendMessageRepository, com.fensanix.sdk.model.repository.typing.TypingRepository typingRepository, com.fensanix.sdk.socket.transmitter.Transmitter transmitter, com.fensanix.sdk.logger.LogsRepository logsRepository, com.fensanix.sdk.model.repository.upload.UploadRepository uploadRepository, storage.KeyValueStorage storage, app.sdk.SdkContext sdkContext, com.fensanix.sdk.model.repository.pending.PendingRepository pendingRepository, com.fensanix.sdk.model.repository.contacts.ContactFormRepository contactFormRepository, messageevents.MessageEvents messageEvents, com.fensanix.sdk.model.repository.rating.RatingRepository ratingRepository) {
    return new chat.ChatViewModel(agentRepository, profileRepository, connectionStateRepository, chatStateRepository, historyRepository, paginationRepository, sendMessageRepository, typingRepository, transmitter, logsRepository, uploadRepository, storage, sdkContext, pendingRepository, contactFormRepository, messageEvents, ratingRepository);
  }
}
