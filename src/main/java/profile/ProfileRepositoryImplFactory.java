package profile;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileRepositoryImplFactory implements Factory<app.profile.ProfileRepositoryImpl> {
  private final Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider;

  private final Provider<storage.KeyValueStorage> storageProvider;

  public ProfileRepositoryImplFactory(Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider, Provider<storage.KeyValueStorage> storageProvider) {
    this.schedulersProvider = schedulersProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public app.profile.ProfileRepositoryImpl get() {
    return newInstance(schedulersProvider.get(), storageProvider.get());
  }

  public static ProfileRepositoryImplFactory create(Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider, Provider<storage.KeyValueStorage> storageProvider) {
    return new ProfileRepositoryImplFactory(schedulersProvider, storageProvider);
  }

  public static app.profile.ProfileRepositoryImpl newInstance(com.fensanix.sdk.support.async.Schedulers schedulers, storage.KeyValueStorage storage) {
    return new app.profile.ProfileRepositoryImpl(schedulers, storage);
  }
}
