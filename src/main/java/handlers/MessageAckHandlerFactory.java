package handlers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageAckHandlerFactory implements Factory<handlers.MessageAckHandler> {
  private final Provider<com.fensanix.sdk.model.repository.history.HistoryRepository> historyRepositoryProvider;

  public MessageAckHandlerFactory(Provider<com.fensanix.sdk.model.repository.history.HistoryRepository> historyRepositoryProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  @Override
  public handlers.MessageAckHandler get() {
    return newInstance(historyRepositoryProvider.get());
  }

  public static MessageAckHandlerFactory create(Provider<com.fensanix.sdk.model.repository.history.HistoryRepository> historyRepositoryProvider) {
    return new MessageAckHandlerFactory(historyRepositoryProvider);
  }

  public static handlers.MessageAckHandler newInstance(com.fensanix.sdk.model.repository.history.HistoryRepository historyRepository) {
    return new handlers.MessageAckHandler(historyRepository);
  }
}
