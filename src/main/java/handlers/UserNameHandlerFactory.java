package handlers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserNameHandlerFactory implements Factory<handlers.UserNameHandler> {
  private final Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider;

  public UserNameHandlerFactory(Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider) {
    this.agentRepositoryProvider = agentRepositoryProvider;
  }

  @Override
  public handlers.UserNameHandler get() {
    return newInstance(agentRepositoryProvider.get());
  }

  public static UserNameHandlerFactory create(Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider) {
    return new UserNameHandlerFactory(agentRepositoryProvider);
  }

  public static handlers.UserNameHandler newInstance(com.fensanix.sdk.model.repository.agent.AgentRepository agentRepository) {
    return new handlers.UserNameHandler(agentRepository);
  }
}
