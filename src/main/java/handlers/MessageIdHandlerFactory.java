package handlers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageIdHandlerFactory implements Factory<handlers.MessageIdHandler> {
  private final Provider<com.fensanix.sdk.model.repository.history.HistoryRepository> historyRepositoryProvider;

  private final Provider<com.fensanix.sdk.model.repository.send.SendMessageRepository> sendMessageRepositoryProvider;

  public MessageIdHandlerFactory(Provider<com.fensanix.sdk.model.repository.history.HistoryRepository> historyRepositoryProvider, Provider<com.fensanix.sdk.model.repository.send.SendMessageRepository> sendMessageRepositoryProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.sendMessageRepositoryProvider = sendMessageRepositoryProvider;
  }

  @Override
  public handlers.MessageIdHandler get() {
    return newInstance(historyRepositoryProvider.get(), sendMessageRepositoryProvider.get());
  }

  public static MessageIdHandlerFactory create(Provider<com.fensanix.sdk.model.repository.history.HistoryRepository> historyRepositoryProvider, Provider<com.fensanix.sdk.model.repository.send.SendMessageRepository> sendMessageRepositoryProvider) {
    return new MessageIdHandlerFactory(historyRepositoryProvider, sendMessageRepositoryProvider);
  }

  public static handlers.MessageIdHandler newInstance(com.fensanix.sdk.model.repository.history.HistoryRepository historyRepository, com.fensanix.sdk.model.repository.send.SendMessageRepository sendMessageRepository) {
    return new handlers.MessageIdHandler(historyRepository, sendMessageRepository);
  }
}
