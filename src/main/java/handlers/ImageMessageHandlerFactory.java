package handlers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImageMessageHandlerFactory implements Factory<handlers.ImageMessageHandler> {
  private final Provider<com.fensanix.sdk.model.repository.chat.ChatStateRepository> chatStateRepositoryProvider;

  private final Provider<com.fensanix.sdk.model.repository.profile.ProfileRepository> profileRepositoryProvider;

  private final Provider<com.fensanix.sdk.model.repository.history.HistoryRepository> historyRepositoryProvider;

  private final Provider<com.fensanix.sdk.model.repository.pagination.PaginationRepository> paginationRepositoryProvider;

  private final Provider<com.fensanix.sdk.model.repository.typing.TypingRepository> typingRepositoryProvider;

  private final Provider<com.fensanix.sdk.socket.transmitter.Transmitter> transmitterProvider;

  private final Provider<com.fensanix.sdk.push.handler.PushMessageHandler> pushMessageHandlerProvider;

  private final Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider;

  private final Provider<storage.KeyValueStorage> storageProvider;

  public ImageMessageHandlerFactory(Provider<com.fensanix.sdk.model.repository.chat.ChatStateRepository> chatStateRepositoryProvider, Provider<com.fensanix.sdk.model.repository.profile.ProfileRepository> profileRepositoryProvider, Provider<com.fensanix.sdk.model.repository.history.HistoryRepository> historyRepositoryProvider, Provider<com.fensanix.sdk.model.repository.pagination.PaginationRepository> paginationRepositoryProvider, Provider<com.fensanix.sdk.model.repository.typing.TypingRepository> typingRepositoryProvider, Provider<com.fensanix.sdk.socket.transmitter.Transmitter> transmitterProvider, Provider<com.fensanix.sdk.push.handler.PushMessageHandler> pushMessageHandlerProvider, Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider, Provider<storage.KeyValueStorage> storageProvider) {
    this.chatStateRepositoryProvider = chatStateRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.paginationRepositoryProvider = paginationRepositoryProvider;
    this.typingRepositoryProvider = typingRepositoryProvider;
    this.transmitterProvider = transmitterProvider;
    this.pushMessageHandlerProvider = pushMessageHandlerProvider;
    this.agentRepositoryProvider = agentRepositoryProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public handlers.ImageMessageHandler get() {
    return newInstance(chatStateRepositoryProvider.get(), profileRepositoryProvider.get(), historyRepositoryProvider.get(), paginationRepositoryProvider.get(), typingRepositoryProvider.get(), transmitterProvider.get(), pushMessageHandlerProvider.get(), agentRepositoryProvider.get(), storageProvider.get());
  }

  public static ImageMessageHandlerFactory create(Provider<com.fensanix.sdk.model.repository.chat.ChatStateRepository> chatStateRepositoryProvider, Provider<com.fensanix.sdk.model.repository.profile.ProfileRepository> profileRepositoryProvider, Provider<com.fensanix.sdk.model.repository.history.HistoryRepository> historyRepositoryProvider, Provider<com.fensanix.sdk.model.repository.pagination.PaginationRepository> paginationRepositoryProvider, Provider<com.fensanix.sdk.model.repository.typing.TypingRepository> typingRepositoryProvider, Provider<com.fensanix.sdk.socket.transmitter.Transmitter> transmitterProvider, Provider<com.fensanix.sdk.push.handler.PushMessageHandler> pushMessageHandlerProvider, Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider, Provider<storage.KeyValueStorage> storageProvider) {
    return new ImageMessageHandlerFactory(chatStateRepositoryProvider, profileRepositoryProvider, historyRepositoryProvider, paginationRepositoryProvider, typingRepositoryProvider, transmitterProvider, pushMessageHandlerProvider, agentRepositoryProvider, storageProvider);
  }

  public static handlers.ImageMessageHandler newInstance(com.fensanix.sdk.model.repository.chat.ChatStateRepository chatStateRepository, com.fensanix.sdk.model.repository.profile.ProfileRepository profileRepository, com.fensanix.sdk.model.repository.history.HistoryRepository historyRepository, com.fensanix.sdk.model.repository.pagination.PaginationRepository paginationRepository, com.fensanix.sdk.model.repository.typing.TypingRepository typingRepository, com.fensanix.sdk.socket.transmitter.Transmitter transmitter, com.fensanix.sdk.push.handler.PushMessageHandler pushMessageHandler, com.fensanix.sdk.model.repository.agent.AgentRepository agentRepository, storage.KeyValueStorage storage) {
    return new handlers.ImageMessageHandler(chatStateRepository, profileRepository, historyRepository, paginationRepository, typingRepository, transmitter, pushMessageHandler, agentRepository, storage);
  }
}
