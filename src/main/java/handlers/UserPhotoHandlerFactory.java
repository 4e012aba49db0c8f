package handlers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserPhotoHandlerFactory implements Factory<handlers.UserPhotoHandler> {
  private final Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider;

  public UserPhotoHandlerFactory(Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider) {
    this.agentRepositoryProvider = agentRepositoryProvider;
  }

  @Override
  public handlers.UserPhotoHandler get() {
    return newInstance(agentRepositoryProvider.get());
  }

  public static UserPhotoHandlerFactory create(Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider) {
    return new UserPhotoHandlerFactory(agentRepositoryProvider);
  }

  public static handlers.UserPhotoHandler newInstance(com.fensanix.sdk.model.repository.agent.AgentRepository agentRepository) {
    return new handlers.UserPhotoHandler(agentRepository);
  }
}
