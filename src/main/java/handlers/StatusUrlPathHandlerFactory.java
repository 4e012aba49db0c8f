package handlers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StatusUrlPathHandlerFactory implements Factory<handlers.StatusUrlPathHandler> {
  private final Provider<storage.KeyValueStorage> storageProvider;

  public StatusUrlPathHandlerFactory(Provider<storage.KeyValueStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public handlers.StatusUrlPathHandler get() {
    return newInstance(storageProvider.get());
  }

  public static StatusUrlPathHandlerFactory create(Provider<storage.KeyValueStorage> storageProvider) {
    return new StatusUrlPathHandlerFactory(storageProvider);
  }

  public static handlers.StatusUrlPathHandler newInstance(storage.KeyValueStorage storage) {
    return new handlers.StatusUrlPathHandler(storage);
  }
}
