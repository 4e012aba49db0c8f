package agentrich;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AgentRichDelegateFactory implements Factory<agentrich.AgentRichDelegate> {
  private final Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider;

  public AgentRichDelegateFactory(Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider) {
    this.agentRepositoryProvider = agentRepositoryProvider;
  }

  @Override
  public agentrich.AgentRichDelegate get() {
    return newInstance(agentRepositoryProvider.get());
  }

  public static AgentRichDelegateFactory create(Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider) {
    return new AgentRichDelegateFactory(agentRepositoryProvider);
  }

  public static agentrich.AgentRichDelegate newInstance(com.fensanix.sdk.model.repository.agent.AgentRepository agentRepository) {
    return new agentrich.AgentRichDelegate(agentRepository);
  }
}
