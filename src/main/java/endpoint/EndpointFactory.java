package endpoint;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EndpointFactory implements Factory<endpoint.Endpoint> {
  private final Provider<storage.KeyValueStorage> storageProvider;

  public EndpointFactory(Provider<storage.KeyValueStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public endpoint.Endpoint get() {
    return newInstance(storageProvider.get());
  }

  public static EndpointFactory create(Provider<storage.KeyValueStorage> storageProvider) {
    return new EndpointFactory(storageProvider);
  }

  public static endpoint.Endpoint newInstance(storage.KeyValueStorage storage) {
    return new endpoint.Endpoint(storage);
  }
}
