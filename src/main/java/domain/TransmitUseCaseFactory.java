package domain;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransmitUseCaseFactory implements Factory<domain.TransmitUseCase> {
  private final Provider<storage.KeyValueStorage> storageProvider;

  private final Provider<com.fensanix.sdk.socket.transmitter.Transmitter> transmitterProvider;

  public TransmitUseCaseFactory(Provider<storage.KeyValueStorage> storageProvider, Provider<com.fensanix.sdk.socket.transmitter.Transmitter> transmitterProvider) {
    this.storageProvider = storageProvider;
    this.transmitterProvider = transmitterProvider;
  }

  @Override
  public domain.TransmitUseCase get() {
    return newInstance(storageProvider.get(), transmitterProvider.get());
  }

  public static TransmitUseCaseFactory create(Provider<storage.KeyValueStorage> storageProvider, Provider<com.fensanix.sdk.socket.transmitter.Transmitter> transmitterProvider) {
    return new TransmitUseCaseFactory(storageProvider, transmitterProvider);
  }

  public static domain.TransmitUseCase newInstance(storage.KeyValueStorage storage, com.fensanix.sdk.socket.transmitter.Transmitter transmitter) {
    return new domain.TransmitUseCase(storage, transmitter);
  }
}
