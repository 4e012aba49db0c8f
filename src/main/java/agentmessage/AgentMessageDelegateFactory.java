package agentmessage;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AgentMessageDelegateFactory implements Factory<agentmessage.AgentMessageDelegate> {
  private final Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider;

  public AgentMessageDelegateFactory(Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider) {
    this.agentRepositoryProvider = agentRepositoryProvider;
  }

  @Override
  public agentmessage.AgentMessageDelegate get() {
    return newInstance(agentRepositoryProvider.get());
  }

  public static AgentMessageDelegateFactory create(Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider) {
    return new AgentMessageDelegateFactory(agentRepositoryProvider);
  }

  public static agentmessage.AgentMessageDelegate newInstance(com.fensanix.sdk.model.repository.agent.AgentRepository agentRepository) {
    return new agentmessage.AgentMessageDelegate(agentRepository);
  }
}
