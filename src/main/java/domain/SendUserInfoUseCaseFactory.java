package domain;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SendUserInfoUseCaseFactory implements Factory<domain.SendUserInfoUseCase> {
  private final Provider<storage.KeyValueStorage> storageProvider;

  private final Provider<com.fensanix.sdk.socket.transmitter.Transmitter> transmitterProvider;

  private final Provider<com.squareup.moshi.Moshi> moshiProvider;

  public SendUserInfoUseCaseFactory(Provider<storage.KeyValueStorage> storageProvider, Provider<com.fensanix.sdk.socket.transmitter.Transmitter> transmitterProvider, Provider<com.squareup.moshi.Moshi> moshiProvider) {
    this.storageProvider = storageProvider;
    this.transmitterProvider = transmitterProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public domain.SendUserInfoUseCase get() {
    return newInstance(storageProvider.get(), transmitterProvider.get(), moshiProvider.get());
  }

  public static SendUserInfoUseCaseFactory create(Provider<storage.KeyValueStorage> storageProvider, Provider<com.fensanix.sdk.socket.transmitter.Transmitter> transmitterProvider, Provider<com.squareup.moshi.Moshi> moshiProvider) {
    return new SendUserInfoUseCaseFactory(storageProvider, transmitterProvider, moshiProvider);
  }

  public static domain.SendUserInfoUseCase newInstance(storage.KeyValueStorage storage, com.fensanix.sdk.socket.transmitter.Transmitter transmitter, com.squareup.moshi.Moshi moshi) {
    return new domain.SendUserInfoUseCase(storage, transmitter, moshi);
  }
}
