package handlers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeIdHandlerFactory implements Factory<handlers.MeIdHandler> {
  private final Provider<com.fensanix.sdk.model.repository.profile.ProfileRepository> profileRepositoryProvider;

  private final Provider<domain.PushRegisterUseCase> pushRegisterUseCaseProvider;

  private final Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider;

  private final Provider<storage.KeyValueStorage> storageProvider;

  private final Provider<domain.ClearChatUseCase> clearChatUseCaseProvider;

  public MeIdHandlerFactory(Provider<com.fensanix.sdk.model.repository.profile.ProfileRepository> profileRepositoryProvider, Provider<domain.PushRegisterUseCase> pushRegisterUseCaseProvider, Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider, Provider<storage.KeyValueStorage> storageProvider, Provider<domain.ClearChatUseCase> clearChatUseCaseProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.pushRegisterUseCaseProvider = pushRegisterUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
    this.storageProvider = storageProvider;
    this.clearChatUseCaseProvider = clearChatUseCaseProvider;
  }

  @Override
  public handlers.MeIdHandler get() {
    return newInstance(profileRepositoryProvider.get(), pushRegisterUseCaseProvider, schedulersProvider.get(), storageProvider.get(), clearChatUseCaseProvider);
  }

  public static MeIdHandlerFactory create(Provider<com.fensanix.sdk.model.repository.profile.ProfileRepository> profileRepositoryProvider, Provider<domain.PushRegisterUseCase> pushRegisterUseCaseProvider, Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider, Provider<storage.KeyValueStorage> storageProvider, Provider<domain.ClearChatUseCase> clearChatUseCaseProvider) {
    return new MeIdHandlerFactory(profileRepositoryProvider, pushRegisterUseCaseProvider, schedulersProvider, storageProvider, clearChatUseCaseProvider);
  }

  public static handlers.MeIdHandler newInstance(com.fensanix.sdk.model.repository.profile.ProfileRepository profileRepository, Provider<domain.PushRegisterUseCase> pushRegisterUseCase, com.fensanix.sdk.support.async.Schedulers schedulers, storage.KeyValueStorage storage, Provider<domain.ClearChatUseCase> clearChatUseCase) {
    return new handlers.MeIdHandler(profileRepository, pushRegisterUseCase, schedulers, storage, clearChatUseCase);
  }
}
