package agentwelcome;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AgentWelcomeDelegateFactory implements Factory<agentwelcome.AgentWelcomeDelegate> {
  private final Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider;

  public AgentWelcomeDelegateFactory(Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider) {
    this.agentRepositoryProvider = agentRepositoryProvider;
  }

  @Override
  public agentwelcome.AgentWelcomeDelegate get() {
    return newInstance(agentRepositoryProvider.get());
  }

  public static AgentWelcomeDelegateFactory create(Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider) {
    return new AgentWelcomeDelegateFactory(agentRepositoryProvider);
  }

  public static agentwelcome.AgentWelcomeDelegate newInstance(com.fensanix.sdk.model.repository.agent.AgentRepository agentRepository) {
    return new agentwelcome.AgentWelcomeDelegate(agentRepository);
  }
}
