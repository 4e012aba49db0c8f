package socket.event;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogsRepositoryImplFactory implements Factory<socket.event.LogsRepositoryImpl> {
  private final Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider;

  public LogsRepositoryImplFactory(Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public socket.event.LogsRepositoryImpl get() {
    return newInstance(schedulersProvider.get());
  }

  public static LogsRepositoryImplFactory create(Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider) {
    return new LogsRepositoryImplFactory(schedulersProvider);
  }

  public static socket.event.LogsRepositoryImpl newInstance(com.fensanix.sdk.support.async.Schedulers schedulers) {
    return new socket.event.LogsRepositoryImpl(schedulers);
  }
}
