package domain;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadHistoryUseCaseFactory implements Factory<domain.LoadHistoryUseCase> {
  private final Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider;

  private final Provider<com.fensanix.sdk.api.MediaApi> mediaApiProvider;

  private final Provider<storage.KeyValueStorage> storageProvider;

  private final Provider<com.fensanix.sdk.model.repository.history.HistoryRepository> historyRepositoryProvider;

  public LoadHistoryUseCaseFactory(Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider, Provider<com.fensanix.sdk.api.MediaApi> mediaApiProvider, Provider<storage.KeyValueStorage> storageProvider, Provider<com.fensanix.sdk.model.repository.history.HistoryRepository> historyRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.mediaApiProvider = mediaApiProvider;
    this.storageProvider = storageProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  @Override
  public domain.LoadHistoryUseCase get() {
    return newInstance(schedulersProvider.get(), mediaApiProvider.get(), storageProvider.get(), historyRepositoryProvider.get());
  }

  public static LoadHistoryUseCaseFactory create(Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider, Provider<com.fensanix.sdk.api.MediaApi> mediaApiProvider, Provider<storage.KeyValueStorage> storageProvider, Provider<com.fensanix.sdk.model.repository.history.HistoryRepository> historyRepositoryProvider) {
    return new LoadHistoryUseCaseFactory(schedulersProvider, mediaApiProvider, storageProvider, historyRepositoryProvider);
  }

  public static domain.LoadHistoryUseCase newInstance(com.fensanix.sdk.support.async.Schedulers schedulers, com.fensanix.sdk.api.MediaApi mediaApi, storage.KeyValueStorage storage, com.fensanix.sdk.model.repository.history.HistoryRepository historyRepository) {
    return new domain.LoadHistoryUseCase(schedulers, mediaApi, storage, historyRepository);
  }
}
