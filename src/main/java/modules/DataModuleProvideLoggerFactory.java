package modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModuleProvideLoggerFactory implements Factory<com.fensanix.sdk.logger.Logger> {
  private final modules.DataModule module;

  private final Provider<socket.event.LogWriter> logWriterProvider;

  public DataModuleProvideLoggerFactory(modules.DataModule module, Provider<socket.event.LogWriter> logWriterProvider) {
    this.module = module;
    this.logWriterProvider = logWriterProvider;
  }

  @Override
  public com.fensanix.sdk.logger.Logger get() {
    return provideLogger(module, logWriterProvider.get());
  }

  public static DataModuleProvideLoggerFactory create(modules.DataModule module, Provider<socket.event.LogWriter> logWriterProvider) {
    return new DataModuleProvideLoggerFactory(module, logWriterProvider);
  }

  public static com.fensanix.sdk.logger.Logger provideLogger(modules.DataModule instance, socket.event.LogWriter logWriter) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogger(logWriter));
  }
}
