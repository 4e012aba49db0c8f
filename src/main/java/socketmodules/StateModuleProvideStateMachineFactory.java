package socketmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StateModuleProvideStateMachineFactory implements Factory<statemachine.ServiceStateMachine> {
  private final com.fensanix.sdk.di.service.modules.StateModule module;

  private final Provider<java.util.Map<java.lang.Class<?>, javax.inject.Provider<states.ServiceState>>> statesProvider;

  public StateModuleProvideStateMachineFactory(com.fensanix.sdk.di.service.modules.StateModule module, Provider<java.util.Map<java.lang.Class<?>, javax.inject.Provider<states.ServiceState>>> statesProvider) {
    this.module = module;
    this.statesProvider = statesProvider;
  }

  @Override
  public statemachine.ServiceStateMachine get() {
    return provideStateMachine(module, statesProvider.get());
  }

  public static StateModuleProvideStateMachineFactory create(com.fensanix.sdk.di.service.modules.StateModule module, Provider<java.util.Map<java.lang.Class<?>, javax.inject.Provider<states.ServiceState>>> statesProvider) {
    return new StateModuleProvideStateMachineFactory(module, statesProvider);
  }

  public static statemachine.ServiceStateMachine provideStateMachine(com.fensanix.sdk.di.service.modules.StateModule instance, java.util.Map<java.lang.Class<?>, javax.inject.Provider<states.ServiceState>> states) {
    return Preconditions.checkNotNullFromProvides(instance.provideStateMachine(states));
  }
}
