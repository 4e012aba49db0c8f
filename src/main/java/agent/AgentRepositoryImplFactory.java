package agent;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AgentRepositoryImplFactory implements Factory<agent.AgentRepositoryImpl> {
  private final Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider;

  private final Provider<com.fensanix.sdk.db.dao.AgentDao> agentDaoProvider;

  public AgentRepositoryImplFactory(Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider, Provider<com.fensanix.sdk.db.dao.AgentDao> agentDaoProvider) {
    this.schedulersProvider = schedulersProvider;
    this.agentDaoProvider = agentDaoProvider;
  }

  @Override
  public agent.AgentRepositoryImpl get() {
    return newInstance(schedulersProvider.get(), agentDaoProvider.get());
  }

  public static AgentRepositoryImplFactory create(Provider<com.fensanix.sdk.support.async.Schedulers> schedulersProvider, Provider<com.fensanix.sdk.db.dao.AgentDao> agentDaoProvider) {
    return new AgentRepositoryImplFactory(schedulersProvider, agentDaoProvider);
  }

  public static agent.AgentRepositoryImpl newInstance(com.fensanix.sdk.support.async.Schedulers schedulers, com.fensanix.sdk.db.dao.AgentDao agentDao) {
    return new agent.AgentRepositoryImpl(schedulers, agentDao);
  }
}
