package contacts;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactFormRepositoryImplFactory implements Factory<contacts.ContactFormRepositoryImpl> {
  private final Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider;

  private final Provider<storage.KeyValueStorage> storageProvider;

  private final Provider<com.squareup.moshi.Moshi> moshiProvider;

  private final Provider<domain.SendUserInfoUseCase> sendUserInfoUseCaseProvider;

  public ContactFormRepositoryImplFactory(Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider, Provider<storage.KeyValueStorage> storageProvider, Provider<com.squareup.moshi.Moshi> moshiProvider, Provider<domain.SendUserInfoUseCase> sendUserInfoUseCaseProvider) {
    this.schedulersProvider = schedulersProvider;
    this.storageProvider = storageProvider;
    this.moshiProvider = moshiProvider;
    this.sendUserInfoUseCaseProvider = sendUserInfoUseCaseProvider;
  }

  @Override
  public contacts.ContactFormRepositoryImpl get() {
    return newInstance(schedulersProvider.get(), storageProvider.get(), moshiProvider.get(), sendUserInfoUseCaseProvider);
  }

  public static ContactFormRepositoryImplFactory create(Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider, Provider<storage.KeyValueStorage> storageProvider, Provider<com.squareup.moshi.Moshi> moshiProvider, Provider<domain.SendUserInfoUseCase> sendUserInfoUseCaseProvider) {
    return new ContactFormRepositoryImplFactory(schedulersProvider, storageProvider, moshiProvider, sendUserInfoUseCaseProvider);
  }

  public static contacts.ContactFormRepositoryImpl newInstance(com.fensanix.sdk.support.async.Schedulers schedulers, storage.KeyValueStorage storage, com.squareup.moshi.Moshi moshi, Provider<domain.SendUserInfoUseCase> sendUserInfoUseCase) {
    return new contacts.ContactFormRepositoryImpl(schedulers, storage, moshi, sendUserInfoUseCase);
  }
}
