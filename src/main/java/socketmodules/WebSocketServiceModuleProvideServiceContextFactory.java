package socketmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebSocketServiceModuleProvideServiceContextFactory implements Factory<states.ServiceContext> {
  private final com.fensanix.sdk.di.service.modules.WebSocketServiceModule module;

  public WebSocketServiceModuleProvideServiceContextFactory(com.fensanix.sdk.di.service.modules.WebSocketServiceModule module) {
    this.module = module;
  }

  @Override
  public states.ServiceContext get() {
    return provideServiceContext(module);
  }

  public static WebSocketServiceModuleProvideServiceContextFactory create(com.fensanix.sdk.di.service.modules.WebSocketServiceModule module) {
    return new WebSocketServiceModuleProvideServiceContextFactory(module);
  }

  public static states.ServiceContext provideServiceContext(com.fensanix.sdk.di.service.modules.WebSocketServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideServiceContext());
  }
}
