package modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModuleProvideTransmitterFactory implements Factory<com.fensanix.sdk.socket.transmitter.Transmitter> {
  private final modules.DataModule module;

  private final Provider<transport.SocketTransport> transportProvider;

  public DataModuleProvideTransmitterFactory(modules.DataModule module, Provider<transport.SocketTransport> transportProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
  }

  @Override
  public com.fensanix.sdk.socket.transmitter.Transmitter get() {
    return provideTransmitter(module, transportProvider.get());
  }

  public static DataModuleProvideTransmitterFactory create(modules.DataModule module, Provider<transport.SocketTransport> transportProvider) {
    return new DataModuleProvideTransmitterFactory(module, transportProvider);
  }

  public static com.fensanix.sdk.socket.transmitter.Transmitter provideTransmitter(modules.DataModule instance, transport.SocketTransport transport) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransmitter(transport));
  }
}
