package agentstatus;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AgentStatusDelegateFactory implements Factory<agentstatus.AgentStatusDelegate> {
  private final Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider;

  public AgentStatusDelegateFactory(Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider) {
    this.agentRepositoryProvider = agentRepositoryProvider;
  }

  @Override
  public agentstatus.AgentStatusDelegate get() {
    return newInstance(agentRepositoryProvider.get());
  }

  public static AgentStatusDelegateFactory create(Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider) {
    return new AgentStatusDelegateFactory(agentRepositoryProvider);
  }

  public static agentstatus.AgentStatusDelegate newInstance(com.fensanix.sdk.model.repository.agent.AgentRepository agentRepository) {
    return new agentstatus.AgentStatusDelegate(agentRepository);
  }
}
