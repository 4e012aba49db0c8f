package states;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ErrorStateFactory implements Factory<states.ErrorState> {
  private final Provider<states.ServiceContext> serviceContextProvider;

  private final Provider<states.StateContext> stateContextProvider;

  private final Provider<domain.UploadFileUseCase> uploadFileUseCaseProvider;

  private final Provider<retry.Backoff> backoffProvider;

  private final Provider<com.fensanix.sdk.model.repository.connection.ConnectionStateRepository> connectionStateRepositoryProvider;

  public ErrorStateFactory(Provider<states.ServiceContext> serviceContextProvider, Provider<states.StateContext> stateContextProvider, Provider<domain.UploadFileUseCase> uploadFileUseCaseProvider, Provider<retry.Backoff> backoffProvider, Provider<com.fensanix.sdk.model.repository.connection.ConnectionStateRepository> connectionStateRepositoryProvider) {
    this.serviceContextProvider = serviceContextProvider;
    this.stateContextProvider = stateContextProvider;
    this.uploadFileUseCaseProvider = uploadFileUseCaseProvider;
    this.backoffProvider = backoffProvider;
    this.connectionStateRepositoryProvider = connectionStateRepositoryProvider;
  }

  @Override
  public states.ErrorState get() {
    return newInstance(serviceContextProvider.get(), stateContextProvider.get(), uploadFileUseCaseProvider, backoffProvider.get(), connectionStateRepositoryProvider.get());
  }

  public static ErrorStateFactory create(Provider<states.ServiceContext> serviceContextProvider, Provider<states.StateContext> stateContextProvider, Provider<domain.UploadFileUseCase> uploadFileUseCaseProvider, Provider<retry.Backoff> backoffProvider, Provider<com.fensanix.sdk.model.repository.connection.ConnectionStateRepository> connectionStateRepositoryProvider) {
    return new ErrorStateFactory(serviceContextProvider, stateContextProvider, uploadFileUseCaseProvider, backoffProvider, connectionStateRepositoryProvider);
  }

  public static states.ErrorState newInstance(states.ServiceContext serviceContext, states.StateContext stateContext, Provider<domain.UploadFileUseCase> uploadFileUseCase, retry.Backoff backoff, com.fensanix.sdk.model.repository.connection.ConnectionStateRepository connectionStateRepository) {
    return new states.ErrorState(serviceContext, stateContext, uploadFileUseCase, backoff, connectionStateRepository);
  }
}
