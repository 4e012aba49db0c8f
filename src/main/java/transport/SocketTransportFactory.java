package transport;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SocketTransportFactory implements Factory<transport.SocketTransport> {
  public SocketTransportFactory() {
  }

  @Override
  public transport.SocketTransport get() {
    return newInstance();
  }

  public static SocketTransportFactory create() {
    return new SocketTransportFactory();
  }

  public static transport.SocketTransport newInstance() {
    return new transport.SocketTransport();
  }
}
