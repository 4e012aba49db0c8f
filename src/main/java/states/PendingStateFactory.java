package states;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PendingStateFactory implements Factory<states.PendingState> {
  private final Provider<states.ServiceContext> serviceContextProvider;

  private final Provider<states.StateContext> stateContextProvider;

  private final Provider<com.fensanix.sdk.model.repository.connection.ConnectionStateRepository> connectionStateRepositoryProvider;

  private final Provider<domain.UploadFileUseCase> uploadFileUseCaseProvider;

  public PendingStateFactory(Provider<states.ServiceContext> serviceContextProvider, Provider<states.StateContext> stateContextProvider, Provider<com.fensanix.sdk.model.repository.connection.ConnectionStateRepository> connectionStateRepositoryProvider, Provider<domain.UploadFileUseCase> uploadFileUseCaseProvider) {
    this.serviceContextProvider = serviceContextProvider;
    this.stateContextProvider = stateContextProvider;
    this.connectionStateRepositoryProvider = connectionStateRepositoryProvider;
    this.uploadFileUseCaseProvider = uploadFileUseCaseProvider;
  }

  @Override
  public states.PendingState get() {
    return newInstance(serviceContextProvider.get(), stateContextProvider.get(), connectionStateRepositoryProvider.get(), uploadFileUseCaseProvider);
  }

  public static PendingStateFactory create(Provider<states.ServiceContext> serviceContextProvider, Provider<states.StateContext> stateContextProvider, Provider<com.fensanix.sdk.model.repository.connection.ConnectionStateRepository> connectionStateRepositoryProvider, Provider<domain.UploadFileUseCase> uploadFileUseCaseProvider) {
    return new PendingStateFactory(serviceContextProvider, stateContextProvider, connectionStateRepositoryProvider, uploadFileUseCaseProvider);
  }

  public static states.PendingState newInstance(states.ServiceContext serviceContext, states.StateContext stateContext, com.fensanix.sdk.model.repository.connection.ConnectionStateRepository connectionStateRepository, Provider<domain.UploadFileUseCase> uploadFileUseCase) {
    return new states.PendingState(serviceContext, stateContext, connectionStateRepository, uploadFileUseCase);
  }
}
