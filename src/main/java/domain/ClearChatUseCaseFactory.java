package domain;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClearChatUseCaseFactory implements Factory<domain.ClearChatUseCase> {
  private final Provider<storage.KeyValueStorage> storageProvider;

  private final Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider;

  private final Provider<com.fensanix.sdk.model.repository.history.HistoryRepository> historyRepositoryProvider;

  private final Provider<com.fensanix.sdk.model.repository.pagination.PaginationRepository> paginationRepositoryProvider;

  private final Provider<com.fensanix.sdk.model.repository.profile.ProfileRepository> profileRepositoryProvider;

  private final Provider<com.fensanix.sdk.model.repository.send.SendMessageRepository> sendMessageRepositoryProvider;

  private final Provider<com.fensanix.sdk.model.repository.typing.TypingRepository> typingRepositoryProvider;

  private final Provider<com.fensanix.sdk.model.repository.upload.UploadRepository> uploadRepositoryProvider;

  private final Provider<com.fensanix.sdk.model.repository.pending.PendingRepository> pendingRepositoryProvider;

  private final Provider<com.fensanix.sdk.model.repository.contacts.ContactFormRepository> contactFormRepositoryProvider;

  private final Provider<com.fensanix.sdk.model.repository.rating.RatingRepository> ratingRepositoryProvider;

  private final Provider<com.fensanix.sdk.logger.LogsRepository> logsRepositoryProvider;

  public ClearChatUseCaseFactory(Provider<storage.KeyValueStorage> storageProvider, Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider, Provider<com.fensanix.sdk.model.repository.history.HistoryRepository> historyRepositoryProvider, Provider<com.fensanix.sdk.model.repository.pagination.PaginationRepository> paginationRepositoryProvider, Provider<com.fensanix.sdk.model.repository.profile.ProfileRepository> profileRepositoryProvider, Provider<com.fensanix.sdk.model.repository.send.SendMessageRepository> sendMessageRepositoryProvider, Provider<com.fensanix.sdk.model.repository.typing.TypingRepository> typingRepositoryProvider, Provider<com.fensanix.sdk.model.repository.upload.UploadRepository> uploadRepositoryProvider, Provider<com.fensanix.sdk.model.repository.pending.PendingRepository> pendingRepositoryProvider, Provider<com.fensanix.sdk.model.repository.contacts.ContactFormRepository> contactFormRepositoryProvider, Provider<com.fensanix.sdk.model.repository.rating.RatingRepository> ratingRepositoryProvider, Provider<com.fensanix.sdk.logger.LogsRepository> logsRepositoryProvider) {
    this.storageProvider = storageProvider;
    this.agentRepositoryProvider = agentRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.paginationRepositoryProvider = paginationRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.sendMessageRepositoryProvider = sendMessageRepositoryProvider;
    this.typingRepositoryProvider = typingRepositoryProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.pendingRepositoryProvider = pendingRepositoryProvider;
    this.contactFormRepositoryProvider = contactFormRepositoryProvider;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
    this.logsRepositoryProvider = logsRepositoryProvider;
  }

  @Override
  public domain.ClearChatUseCase get() {
    return newInstance(storageProvider.get(), agentRepositoryProvider.get(), historyRepositoryProvider.get(), paginationRepositoryProvider.get(), profileRepositoryProvider.get(), sendMessageRepositoryProvider.get(), typingRepositoryProvider.get(), uploadRepositoryProvider.get(), pendingRepositoryProvider.get(), contactFormRepositoryProvider.get(), ratingRepositoryProvider.get(), logsRepositoryProvider.get());
  }

  public static ClearChatUseCaseFactory create(Provider<storage.KeyValueStorage> storageProvider, Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider, Provider<com.fensanix.sdk.model.repository.history.HistoryRepository> historyRepositoryProvider, Provider<com.fensanix.sdk.model.repository.pagination.PaginationRepository> paginationRepositoryProvider, Provider<com.fensanix.sdk.model.repository.profile.ProfileRepository> profileRepositoryProvider, Provider<com.fensanix.sdk.model.repository.send.SendMessageRepository> sendMessageRepositoryProvider, Provider<com.fensanix.sdk.model.repository.typing.TypingRepository> typingRepositoryProvider, Provider<com.fensanix.sdk.model.repository.upload.UploadRepository> uploadRepositoryProvider, Provider<com.fensanix.sdk.model.repository.pending.PendingRepository> pendingRepositoryProvider, Provider<com.fensanix.sdk.model.repository.contacts.ContactFormRepository> contactFormRepositoryProvider, Provider<com.fensanix.sdk.model.repository.rating.RatingRepository> ratingRepositoryProvider, Provider<com.fensanix.sdk.logger.LogsRepository> logsRepositoryProvider) {
    return new ClearChatUseCaseFactory(storageProvider, agentRepositoryProvider, historyRepositoryProvider, paginationRepositoryProvider, profileRepositoryProvider, sendMessageRepositoryProvider, typingRepositoryProvider, uploadRepositoryProvider, pendingRepositoryProvider, contactFormRepositoryProvider, ratingRepositoryProvider, logsRepositoryProvider);
  }

  public static domain.ClearChatUseCase newInstance(storage.KeyValueStorage storage, com.fensanix.sdk.model.repository.agent.AgentRepository agentRepository, com.fensanix.sdk.model.repository.history.HistoryRepository historyRepository, com.fensanix.sdk.model.repository.pagination.PaginationRepository paginationRepository, com.fensanix.sdk.model.repository.profile.ProfileRepository profileRepository, com.fensanix.sdk.model.repository.send.SendMessageRepository sendMessageRepository, com.fensanix.sdk.model.repository.typing.TypingRepository typingRepository, com.fensanix.sdk.model.repository.upload.UploadRepository uploadRepository, com.fensanix.sdk.model.repository.pending.PendingRepository pendingRepository, com.fensanix.sdk.model.repository.contacts.ContactFormRepository contactFormRepository, com.fensanix.sdk.model.repository.rating.RatingRepository ratingRepository, com.fensanix.sdk.logger.LogsRepository logsRepository) {
    return new domain.ClearChatUseCase(storage, agentRepository, historyRepository, paginationRepository, profileRepository, sendMessageRepository, typingRepository, uploadRepository, pendingRepository, contactFormRepository, ratingRepository, logsRepository);
  }
}
