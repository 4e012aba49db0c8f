package handlers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserHandlerFactory implements Factory<handlers.UserHandler> {
  private final Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider;

  public UserHandlerFactory(Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider) {
    this.agentRepositoryProvider = agentRepositoryProvider;
  }

  @Override
  public handlers.UserHandler get() {
    return newInstance(agentRepositoryProvider.get());
  }

  public static UserHandlerFactory create(Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider) {
    return new UserHandlerFactory(agentRepositoryProvider);
  }

  public static handlers.UserHandler newInstance(com.fensanix.sdk.model.repository.agent.AgentRepository agentRepository) {
    return new handlers.UserHandler(agentRepository);
  }
}
