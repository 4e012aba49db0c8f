package states;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectedStateFactory implements Factory<states.ConnectedState> {
  private final Provider<states.ServiceContext> serviceContextProvider;

  private final Provider<states.StateContext> stateContextProvider;

  private final Provider<retry.Backoff> backoffProvider;

  private final Provider<com.fensanix.sdk.model.repository.connection.ConnectionStateRepository> connectionStateRepositoryProvider;

  private final Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider;

  private final Provider<com.fensanix.sdk.model.repository.contacts.ContactFormRepository> contactFormRepositoryProvider;

  private final Provider<domain.PushRegisterUseCase> pushRegisterUseCaseProvider;

  private final Provider<domain.SendUserInfoUseCase> sendUserInfoUseCaseProvider;

  private final Provider<domain.TransmitUseCase> transmitUseCaseProvider;

  public ConnectedStateFactory(Provider<states.ServiceContext> serviceContextProvider, Provider<states.StateContext> stateContextProvider, Provider<retry.Backoff> backoffProvider, Provider<com.fensanix.sdk.model.repository.connection.ConnectionStateRepository> connectionStateRepositoryProvider, Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider, Provider<com.fensanix.sdk.model.repository.contacts.ContactFormRepository> contactFormRepositoryProvider, Provider<domain.PushRegisterUseCase> pushRegisterUseCaseProvider, Provider<domain.SendUserInfoUseCase> sendUserInfoUseCaseProvider, Provider<domain.TransmitUseCase> transmitUseCaseProvider) {
    this.serviceContextProvider = serviceContextProvider;
    this.stateContextProvider = stateContextProvider;
    this.backoffProvider = backoffProvider;
    this.connectionStateRepositoryProvider = connectionStateRepositoryProvider;
    this.agentRepositoryProvider = agentRepositoryProvider;
    this.contactFormRepositoryProvider = contactFormRepositoryProvider;
    this.pushRegisterUseCaseProvider = pushRegisterUseCaseProvider;
    this.sendUserInfoUseCaseProvider = sendUserInfoUseCaseProvider;
    this.transmitUseCaseProvider = transmitUseCaseProvider;
  }

  @Override
  public states.ConnectedState get() {
    return newInstance(serviceContextProvider.get(), stateContextProvider.get(), backoffProvider.get(), connectionStateRepositoryProvider.get(), agentRepositoryProvider.get(), contactFormRepositoryProvider.get(), pushRegisterUseCaseProvider, sendUserInfoUseCaseProvider, transmitUseCaseProvider);
  }

  public static ConnectedStateFactory create(Provider<states.ServiceContext> serviceContextProvider, Provider<states.StateContext> stateContextProvider, Provider<retry.Backoff> backoffProvider, Provider<com.fensanix.sdk.model.repository.connection.ConnectionStateRepository> connectionStateRepositoryProvider, Provider<com.fensanix.sdk.model.repository.agent.AgentRepository> agentRepositoryProvider, Provider<com.fensanix.sdk.model.repository.contacts.ContactFormRepository> contactFormRepositoryProvider, Provider<domain.PushRegisterUseCase> pushRegisterUseCaseProvider, Provider<domain.SendUserInfoUseCase> sendUserInfoUseCaseProvider, Provider<domain.TransmitUseCase> transmitUseCaseProvider) {
    return new ConnectedStateFactory(serviceContextProvider, stateContextProvider, backoffProvider, connectionStateRepositoryProvider, agentRepositoryProvider, contactFormRepositoryProvider, pushRegisterUseCaseProvider, sendUserInfoUseCaseProvider, transmitUseCaseProvider);
  }

  public static states.ConnectedState newInstance(states.ServiceContext serviceContext, states.StateContext stateContext, retry.Backoff backoff, com.fensanix.sdk.model.repository.connection.ConnectionStateRepository connectionStateRepository, com.fensanix.sdk.model.repository.agent.AgentRepository agentRepository, com.fensanix.sdk.model.repository.contacts.ContactFormRepository contactFormRepository, Provider<domain.PushRegisterUseCase> pushRegisterUseCase, Provider<domain.SendUserInfoUseCase> sendUserInfoUseCase, Provider<domain.TransmitUseCase> transmitUseCase) {
    return new states.ConnectedState(serviceContext, stateContext, backoff, connectionStateRepository, agentRepository, contactFormRepository, pushRegisterUseCase, sendUserInfoUseCase, transmitUseCase);
  }
}
