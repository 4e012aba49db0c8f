package connection;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectionStateRepositoryFactory implements Factory<connection.ConnectionStateRepositoryImpl> {
  public ConnectionStateRepositoryFactory() {
  }

  @Override
  public connection.ConnectionStateRepositoryImpl get() {
    return newInstance();
  }

  public static ConnectionStateRepositoryFactory create() {
    return new ConnectionStateRepositoryFactory();
  }

  public static connection.ConnectionStateRepositoryImpl newInstance() {
    return new connection.ConnectionStateRepositoryImpl();
  }
}
