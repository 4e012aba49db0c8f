package rating;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RatingRepositoryImplFactory implements Factory<rating.RatingRepositoryImpl> {
  private final Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider;

  private final Provider<storage.KeyValueStorage> storageProvider;

  private final Provider<com.fensanix.sdk.socket.transmitter.Transmitter> transmitterProvider;

  private final Provider<com.squareup.moshi.Moshi> moshiProvider;

  public RatingRepositoryImplFactory(Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider, Provider<storage.KeyValueStorage> storageProvider, Provider<com.fensanix.sdk.socket.transmitter.Transmitter> transmitterProvider, Provider<com.squareup.moshi.Moshi> moshiProvider) {
    this.schedulersProvider = schedulersProvider;
    this.storageProvider = storageProvider;
    this.transmitterProvider = transmitterProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public rating.RatingRepositoryImpl get() {
    return newInstance(schedulersProvider.get(), storageProvider.get(), transmitterProvider.get(), moshiProvider.get());
  }

  public static RatingRepositoryImplFactory create(Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider, Provider<storage.KeyValueStorage> storageProvider, Provider<com.fensanix.sdk.socket.transmitter.Transmitter> transmitterProvider, Provider<com.squareup.moshi.Moshi> moshiProvider) {
    return new RatingRepositoryImplFactory(schedulersProvider, storageProvider, transmitterProvider, moshiProvider);
  }

  public static rating.RatingRepositoryImpl newInstance(com.fensanix.sdk.support.async.Schedulers schedulers, storage.KeyValueStorage storage, com.fensanix.sdk.socket.transmitter.Transmitter transmitter, com.squareup.moshi.Moshi moshi) {
    return new rating.RatingRepositoryImpl(schedulers, storage, transmitter, moshi);
  }
}
