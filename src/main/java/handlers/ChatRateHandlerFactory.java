package handlers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatRateHandlerFactory implements Factory<handlers.ChatRateHandler> {
  private final Provider<com.fensanix.sdk.model.repository.rating.RatingRepository> ratingRepositoryProvider;

  public ChatRateHandlerFactory(Provider<com.fensanix.sdk.model.repository.rating.RatingRepository> ratingRepositoryProvider) {
    this.ratingRepositoryProvider = ratingRepositoryProvider;
  }

  @Override
  public handlers.ChatRateHandler get() {
    return newInstance(ratingRepositoryProvider.get());
  }

  public static ChatRateHandlerFactory create(Provider<com.fensanix.sdk.model.repository.rating.RatingRepository> ratingRepositoryProvider) {
    return new ChatRateHandlerFactory(ratingRepositoryProvider);
  }

  public static handlers.ChatRateHandler newInstance(com.fensanix.sdk.model.repository.rating.RatingRepository ratingRepository) {
    return new handlers.ChatRateHandler(ratingRepository);
  }
}
