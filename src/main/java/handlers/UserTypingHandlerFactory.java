package handlers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserTypingHandlerFactory implements Factory<handlers.UserTypingHandler> {
  private final Provider<com.fensanix.sdk.model.repository.typing.TypingRepository> typingRepositoryProvider;

  public UserTypingHandlerFactory(Provider<com.fensanix.sdk.model.repository.typing.TypingRepository> typingRepositoryProvider) {
    this.typingRepositoryProvider = typingRepositoryProvider;
  }

  @Override
  public handlers.UserTypingHandler get() {
    return newInstance(typingRepositoryProvider.get());
  }

  public static UserTypingHandlerFactory create(Provider<com.fensanix.sdk.model.repository.typing.TypingRepository> typingRepositoryProvider) {
    return new UserTypingHandlerFactory(typingRepositoryProvider);
  }

  public static handlers.UserTypingHandler newInstance(com.fensanix.sdk.model.repository.typing.TypingRepository typingRepository) {
    return new handlers.UserTypingHandler(typingRepository);
  }
}
