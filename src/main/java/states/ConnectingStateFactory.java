package states;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectingStateFactory implements Factory<states.ConnectingState> {
  private final Provider<states.ServiceContext> serviceContextProvider;

  private final Provider<states.StateContext> stateContextProvider;

  private final Provider<com.squareup.moshi.Moshi> moshiProvider;

  private final Provider<com.fensanix.sdk.model.repository.connection.ConnectionStateRepository> connectionStateRepositoryProvider;

  private final Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider;

  public ConnectingStateFactory(Provider<states.ServiceContext> serviceContextProvider, Provider<states.StateContext> stateContextProvider, Provider<com.squareup.moshi.Moshi> moshiProvider, Provider<com.fensanix.sdk.model.repository.connection.ConnectionStateRepository> connectionStateRepositoryProvider, Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider) {
    this.serviceContextProvider = serviceContextProvider;
    this.stateContextProvider = stateContextProvider;
    this.moshiProvider = moshiProvider;
    this.connectionStateRepositoryProvider = connectionStateRepositoryProvider;
    this.agentRepositoryProvider = agentRepositoryProvider;
  }

  @Override
  public states.ConnectingState get() {
    return newInstance(serviceContextProvider.get(), stateContextProvider.get(), moshiProvider.get(), connectionStateRepositoryProvider.get(), agentRepositoryProvider.get());
  }

  public static ConnectingStateFactory create(Provider<states.ServiceContext> serviceContextProvider, Provider<states.StateContext> stateContextProvider, Provider<com.squareup.moshi.Moshi> moshiProvider, Provider<com.fensanix.sdk.model.repository.connection.ConnectionStateRepository> connectionStateRepositoryProvider, Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider) {
    return new ConnectingStateFactory(serviceContextProvider, stateContextProvider, moshiProvider, connectionStateRepositoryProvider, agentRepositoryProvider);
  }

  public static states.ConnectingState newInstance(states.ServiceContext serviceContext, states.StateContext stateContext, com.squareup.moshi.Moshi moshi, com.fensanix.sdk.model.repository.connection.ConnectionStateRepository connectionStateRepository, com.fensanix.sdk.model.repository.agent.AgentRepository agentRepository) {
    return new states.ConnectingState(serviceContext, stateContext, moshi, connectionStateRepository, agentRepository);
  }
}
