package chatstate;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatStateRepositoryImplFactory implements Factory<chatstate.ChatStateRepositoryImpl> {
  private final Provider<storage.KeyValueStorage> storageProvider;

  private final Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider;

  public ChatStateRepositoryImplFactory(Provider<storage.KeyValueStorage> storageProvider, Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider) {
    this.storageProvider = storageProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public chatstate.ChatStateRepositoryImpl get() {
    return newInstance(storageProvider.get(), schedulersProvider.get());
  }

  public static ChatStateRepositoryImplFactory create(Provider<storage.KeyValueStorage> storageProvider, Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider) {
    return new ChatStateRepositoryImplFactory(storageProvider, schedulersProvider);
  }

  public static chatstate.ChatStateRepositoryImpl newInstance(storage.KeyValueStorage storage, com.fensanix.sdk.support.async.Schedulers schedulers) {
    return new chatstate.ChatStateRepositoryImpl(storage, schedulers);
  }
}
