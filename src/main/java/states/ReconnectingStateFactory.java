package states;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReconnectingStateFactory implements Factory<states.ReconnectingState> {
  private final Provider<states.ServiceContext> serviceContextProvider;

  private final Provider<states.StateContext> stateContextProvider;

  private final Provider<retry.Backoff> backoffProvider;

  private final Provider<com.fensanix.sdk.model.repository.connection.ConnectionStateRepository> connectionStateRepositoryProvider;

  public ReconnectingStateFactory(Provider<states.ServiceContext> serviceContextProvider, Provider<states.StateContext> stateContextProvider, Provider<retry.Backoff> backoffProvider, Provider<com.fensanix.sdk.model.repository.connection.ConnectionStateRepository> connectionStateRepositoryProvider) {
    this.serviceContextProvider = serviceContextProvider;
    this.stateContextProvider = stateContextProvider;
    this.backoffProvider = backoffProvider;
    this.connectionStateRepositoryProvider = connectionStateRepositoryProvider;
  }

  @Override
  public states.ReconnectingState get() {
    return newInstance(serviceContextProvider.get(), stateContextProvider.get(), backoffProvider.get(), connectionStateRepositoryProvider.get());
  }

  public static ReconnectingStateFactory create(Provider<states.ServiceContext> serviceContextProvider, Provider<states.StateContext> stateContextProvider, Provider<retry.Backoff> backoffProvider, Provider<com.fensanix.sdk.model.repository.connection.ConnectionStateRepository> connectionStateRepositoryProvider) {
    return new ReconnectingStateFactory(serviceContextProvider, stateContextProvider, backoffProvider, connectionStateRepositoryProvider);
  }

  public static states.ReconnectingState newInstance(states.ServiceContext serviceContext, states.StateContext stateContext, retry.Backoff backoff, com.fensanix.sdk.model.repository.connection.ConnectionStateRepository connectionStateRepository) {
    return new states.ReconnectingState(serviceContext, stateContext, backoff, connectionStateRepository);
  }
}
