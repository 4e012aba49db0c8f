package typing;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TypingRepositoryImplFactory implements Factory<typing.TypingRepositoryImpl> {
  private final Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider;

  public TypingRepositoryImplFactory(Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider) {
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public typing.TypingRepositoryImpl get() {
    return newInstance(schedulersProvider.get());
  }

  public static TypingRepositoryImplFactory create(Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider) {
    return new TypingRepositoryImplFactory(schedulersProvider);
  }

  public static typing.TypingRepositoryImpl newInstance(com.fensanix.sdk.support.async.Schedulers schedulers) {
    return new typing.TypingRepositoryImpl(schedulers);
  }
}
