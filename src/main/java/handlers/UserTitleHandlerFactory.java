package handlers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserTitleHandlerFactory implements Factory<handlers.UserTitleHandler> {
  private final Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider;

  public UserTitleHandlerFactory(Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider) {
    this.agentRepositoryProvider = agentRepositoryProvider;
  }

  @Override
  public handlers.UserTitleHandler get() {
    return newInstance(agentRepositoryProvider.get());
  }

  public static UserTitleHandlerFactory create(Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider) {
    return new UserTitleHandlerFactory(agentRepositoryProvider);
  }

  public static handlers.UserTitleHandler newInstance(com.fensanix.sdk.model.repository.agent.AgentRepository agentRepository) {
    return new handlers.UserTitleHandler(agentRepository);
  }
}
