package states;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoppedStateFactory implements Factory<states.StoppedState> {
  private final Provider<states.ServiceContext> serviceContextProvider;

  private final Provider<states.StateContext> stateContextProvider;

  private final Provider<app.sdk.SdkContext> sdkContextProvider;

  public StoppedStateFactory(Provider<states.ServiceContext> serviceContextProvider, Provider<states.StateContext> stateContextProvider, Provider<app.sdk.SdkContext> sdkContextProvider) {
    this.serviceContextProvider = serviceContextProvider;
    this.stateContextProvider = stateContextProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public states.StoppedState get() {
    return newInstance(serviceContextProvider.get(), stateContextProvider.get(), sdkContextProvider.get());
  }

  public static StoppedStateFactory create(Provider<states.ServiceContext> serviceContextProvider, Provider<states.StateContext> stateContextProvider, Provider<app.sdk.SdkContext> sdkContextProvider) {
    return new StoppedStateFactory(serviceContextProvider, stateContextProvider, sdkContextProvider);
  }

  public static states.StoppedState newInstance(states.ServiceContext serviceContext, states.StateContext stateContext, app.sdk.SdkContext sdkContext) {
    return new states.StoppedState(serviceContext, stateContext, sdkContext);
  }
}
