package handlers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MeUrlPathHandlerFactory implements Factory<handlers.MeUrlPathHandler> {
  private final Provider<storage.KeyValueStorage> storageProvider;

  public MeUrlPathHandlerFactory(Provider<storage.KeyValueStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public handlers.MeUrlPathHandler get() {
    return newInstance(storageProvider.get());
  }

  public static MeUrlPathHandlerFactory create(Provider<storage.KeyValueStorage> storageProvider) {
    return new MeUrlPathHandlerFactory(storageProvider);
  }

  public static handlers.MeUrlPathHandler newInstance(storage.KeyValueStorage storage) {
    return new handlers.MeUrlPathHandler(storage);
  }
}
