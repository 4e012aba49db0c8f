package pending;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PendingRepositoryImplFactory implements Factory<pending.PendingRepositoryImpl> {
  private final Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider;

  private final Provider<storage.KeyValueStorage> storageProvider;

  private final Provider<com.squareup.moshi.Moshi> moshiProvider;

  public PendingRepositoryImplFactory(Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider, Provider<storage.KeyValueStorage> storageProvider, Provider<com.squareup.moshi.Moshi> moshiProvider) {
    this.schedulersProvider = schedulersProvider;
    this.storageProvider = storageProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public pending.PendingRepositoryImpl get() {
    return newInstance(schedulersProvider.get(), storageProvider.get(), moshiProvider.get());
  }

  public static PendingRepositoryImplFactory create(Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider, Provider<storage.KeyValueStorage> storageProvider, Provider<com.squareup.moshi.Moshi> moshiProvider) {
    return new PendingRepositoryImplFactory(schedulersProvider, storageProvider, moshiProvider);
  }

  public static pending.PendingRepositoryImpl newInstance(com.fensanix.sdk.support.async.Schedulers schedulers, storage.KeyValueStorage storage, com.squareup.moshi.Moshi moshi) {
    return new pending.PendingRepositoryImpl(schedulers, storage, moshi);
  }
}
