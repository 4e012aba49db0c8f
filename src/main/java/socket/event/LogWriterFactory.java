package socket.event;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogWriterFactory implements Factory<socket.event.LogWriter> {
  private final Provider<com.fensanix.sdk.logger.LogsRepository> logsRepositoryProvider;

  public LogWriterFactory(Provider<com.fensanix.sdk.logger.LogsRepository> logsRepositoryProvider) {
    this.logsRepositoryProvider = logsRepositoryProvider;
  }

  @Override
  public socket.event.LogWriter get() {
    return newInstance(logsRepositoryProvider.get());
  }

  public static LogWriterFactory create(Provider<com.fensanix.sdk.logger.LogsRepository> logsRepositoryProvider) {
    return new LogWriterFactory(logsRepositoryProvider);
  }

  public static socket.event.LogWriter newInstance(com.fensanix.sdk.logger.LogsRepository logsRepository) {
    return new socket.event.LogWriter(logsRepository);
  }
}
