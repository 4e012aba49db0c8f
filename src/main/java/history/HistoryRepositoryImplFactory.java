package history;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryRepositoryImplFactory implements Factory<history.HistoryRepositoryImpl> {
  private final Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider;

  private final Provider<storage.KeyValueStorage> storageProvider;

  private final Provider<com.fensanix.sdk.model.repository.profile.ProfileRepository> profileRepositoryProvider;

  public HistoryRepositoryImplFactory(Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider, Provider<storage.KeyValueStorage> storageProvider, Provider<com.fensanix.sdk.model.repository.profile.ProfileRepository> profileRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.storageProvider = storageProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public history.HistoryRepositoryImpl get() {
    return newInstance(schedulersProvider.get(), storageProvider.get(), profileRepositoryProvider.get());
  }

  public static HistoryRepositoryImplFactory create(Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider, Provider<storage.KeyValueStorage> storageProvider, Provider<com.fensanix.sdk.model.repository.profile.ProfileRepository> profileRepositoryProvider) {
    return new HistoryRepositoryImplFactory(schedulersProvider, storageProvider, profileRepositoryProvider);
  }

  public static history.HistoryRepositoryImpl newInstance(com.fensanix.sdk.support.async.Schedulers schedulers, storage.KeyValueStorage storage, com.fensanix.sdk.model.repository.profile.ProfileRepository profileRepository) {
    return new history.HistoryRepositoryImpl(schedulers, storage, profileRepository);
  }
}
