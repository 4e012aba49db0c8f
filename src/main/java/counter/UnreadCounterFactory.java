package counter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnreadCounterFactory implements Factory<counter.UnreadCounter> {
  private final Provider<com.fensanix.sdk.model.repository.history.HistoryRepository> historyRepositoryProvider;

  private final Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider;

  public UnreadCounterFactory(Provider<com.fensanix.sdk.model.repository.history.HistoryRepository> historyRepositoryProvider, Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.agentRepositoryProvider = agentRepositoryProvider;
  }

  @Override
  public counter.UnreadCounter get() {
    return newInstance(historyRepositoryProvider.get(), agentRepositoryProvider.get());
  }

  public static UnreadCounterFactory create(Provider<com.fensanix.sdk.model.repository.history.HistoryRepository> historyRepositoryProvider, Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider) {
    return new UnreadCounterFactory(historyRepositoryProvider, agentRepositoryProvider);
  }

  public static counter.UnreadCounter newInstance(com.fensanix.sdk.model.repository.history.HistoryRepository historyRepository, com.fensanix.sdk.model.repository.agent.AgentRepository agentRepository) {
    return new counter.UnreadCounter(historyRepository, agentRepository);
  }
}
