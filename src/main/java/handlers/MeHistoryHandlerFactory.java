package handlers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeHistoryHandlerFactory implements Factory<handlers.MeHistoryHandler> {
  private final Provider<com.fensanix.sdk.model.repository.history.HistoryRepository> historyRepositoryProvider;

  private final Provider<com.fensanix.sdk.model.repository.pagination.PaginationRepository> paginationRepositoryProvider;

  private final Provider<com.fensanix.sdk.socket.transmitter.Transmitter> transmitterProvider;

  public MeHistoryHandlerFactory(Provider<com.fensanix.sdk.model.repository.history.HistoryRepository> historyRepositoryProvider, Provider<com.fensanix.sdk.model.repository.pagination.PaginationRepository> paginationRepositoryProvider, Provider<com.fensanix.sdk.socket.transmitter.Transmitter> transmitterProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.paginationRepositoryProvider = paginationRepositoryProvider;
    this.transmitterProvider = transmitterProvider;
  }

  @Override
  public handlers.MeHistoryHandler get() {
    return newInstance(historyRepositoryProvider.get(), paginationRepositoryProvider.get(), transmitterProvider.get());
  }

  public static MeHistoryHandlerFactory create(Provider<com.fensanix.sdk.model.repository.history.HistoryRepository> historyRepositoryProvider, Provider<com.fensanix.sdk.model.repository.pagination.PaginationRepository> paginationRepositoryProvider, Provider<com.fensanix.sdk.socket.transmitter.Transmitter> transmitterProvider) {
    return new MeHistoryHandlerFactory(historyRepositoryProvider, paginationRepositoryProvider, transmitterProvider);
  }

  public static handlers.MeHistoryHandler newInstance(com.fensanix.sdk.model.repository.history.HistoryRepository historyRepository, com.fensanix.sdk.model.repository.pagination.PaginationRepository paginationRepository, com.fensanix.sdk.socket.transmitter.Transmitter transmitter) {
    return new handlers.MeHistoryHandler(historyRepository, paginationRepository, transmitter);
  }
}
