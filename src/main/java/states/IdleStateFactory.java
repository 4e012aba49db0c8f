package states;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IdleStateFactory implements Factory<states.IdleState> {
  private final Provider<states.ServiceContext> serviceContextProvider;

  private final Provider<states.StateContext> stateContextProvider;

  private final Provider<domain.UploadFileUseCase> uploadFileUseCaseProvider;

  public IdleStateFactory(Provider<states.ServiceContext> serviceContextProvider, Provider<states.StateContext> stateContextProvider, Provider<domain.UploadFileUseCase> uploadFileUseCaseProvider) {
    this.serviceContextProvider = serviceContextProvider;
    this.stateContextProvider = stateContextProvider;
    this.uploadFileUseCaseProvider = uploadFileUseCaseProvider;
  }

  @Override
  public states.IdleState get() {
    return newInstance(serviceContextProvider.get(), stateContextProvider.get(), uploadFileUseCaseProvider);
  }

  public static IdleStateFactory create(Provider<states.ServiceContext> serviceContextProvider, Provider<states.StateContext> stateContextProvider, Provider<domain.UploadFileUseCase> uploadFileUseCaseProvider) {
    return new IdleStateFactory(serviceContextProvider, stateContextProvider, uploadFileUseCaseProvider);
  }

  public static states.IdleState newInstance(states.ServiceContext serviceContext, states.StateContext stateContext, Provider<domain.UploadFileUseCase> uploadFileUseCase) {
    return new states.IdleState(serviceContext, stateContext, uploadFileUseCase);
  }
}
