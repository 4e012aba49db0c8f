package socketmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebSocketServiceModuleProvideStateContextFactory implements Factory<states.StateContext> {
  private final com.fensanix.sdk.di.service.modules.WebSocketServiceModule module;

  public WebSocketServiceModuleProvideStateContextFactory(com.fensanix.sdk.di.service.modules.WebSocketServiceModule module) {
    this.module = module;
  }

  @Override
  public states.StateContext get() {
    return provideStateContext(module);
  }

  public static WebSocketServiceModuleProvideStateContextFactory create(com.fensanix.sdk.di.service.modules.WebSocketServiceModule module) {
    return new WebSocketServiceModuleProvideStateContextFactory(module);
  }

  public static states.StateContext provideStateContext(com.fensanix.sdk.di.service.modules.WebSocketServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStateContext());
  }
}
