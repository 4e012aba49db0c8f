package ratingitem;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RatingDelegateFactory implements Factory<ratingitem.RatingDelegate> {
  private final Provider<storage.KeyValueStorage> storageProvider;

  private final Provider<com.fensanix.sdk.model.repository.rating.RatingRepository> ratingRepositoryProvider;

  public RatingDelegateFactory(Provider<storage.KeyValueStorage> storageProvider, Provider<com.fensanix.sdk.model.repository.rating.RatingRepository> ratingRepositoryProvider) {
    this.storageProvider = storageProvider;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
  }

  @Override
  public ratingitem.RatingDelegate get() {
    return newInstance(storageProvider.get(), ratingRepositoryProvider.get());
  }

  public static RatingDelegateFactory create(Provider<storage.KeyValueStorage> storageProvider, Provider<com.fensanix.sdk.model.repository.rating.RatingRepository> ratingRepositoryProvider) {
    return new RatingDelegateFactory(storageProvider, ratingRepositoryProvider);
  }

  public static ratingitem.RatingDelegate newInstance(storage.KeyValueStorage storage, com.fensanix.sdk.model.repository.rating.RatingRepository ratingRepository) {
    return new ratingitem.RatingDelegate(storage, ratingRepository);
  }
}
