package domain;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushRegisterUseCaseFactory implements Factory<domain.PushRegisterUseCase> {
  private final Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider;

  private final Provider<storage.KeyValueStorage> storageProvider;

  private final Provider<com.fensanix.sdk.api.PushApi> pushApiProvider;

  private final Provider<com.fensanix.sdk.model.repository.profile.ProfileRepository> profileRepositoryProvider;

  public PushRegisterUseCaseFactory(Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider, Provider<storage.KeyValueStorage> storageProvider, Provider<com.fensanix.sdk.api.PushApi> pushApiProvider, Provider<com.fensanix.sdk.model.repository.profile.ProfileRepository> profileRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.storageProvider = storageProvider;
    this.pushApiProvider = pushApiProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public domain.PushRegisterUseCase get() {
    return newInstance(schedulersProvider.get(), storageProvider.get(), pushApiProvider.get(), profileRepositoryProvider.get());
  }

  public static PushRegisterUseCaseFactory create(Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider, Provider<storage.KeyValueStorage> storageProvider, Provider<com.fensanix.sdk.api.PushApi> pushApiProvider, Provider<com.fensanix.sdk.model.repository.profile.ProfileRepository> profileRepositoryProvider) {
    return new PushRegisterUseCaseFactory(schedulersProvider, storageProvider, pushApiProvider, profileRepositoryProvider);
  }

  public static domain.PushRegisterUseCase newInstance(com.fensanix.sdk.support.async.Schedulers schedulers, storage.KeyValueStorage storage, com.fensanix.sdk.api.PushApi pushApi, com.fensanix.sdk.model.repository.profile.ProfileRepository profileRepository) {
    return new domain.PushRegisterUseCase(schedulers, storage, pushApi, profileRepository);
  }
}
