package modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AgentModuleProvideAgentConfigFactory implements Factory<com.fensanix.sdk.db.dao.AgentDao> {
  private final modules.AgentModule module;

  private final Provider<app.sdk.SdkContext> sdkContextProvider;

  public AgentModuleProvideAgentConfigFactory(modules.AgentModule module, Provider<app.sdk.SdkContext> sdkContextProvider) {
    this.module = module;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public com.fensanix.sdk.db.dao.AgentDao get() {
    return provideAgentConfig(module, sdkContextProvider.get());
  }

  public static AgentModuleProvideAgentConfigFactory create(modules.AgentModule module, Provider<app.sdk.SdkContext> sdkContextProvider) {
    return new AgentModuleProvideAgentConfigFactory(module, sdkContextProvider);
  }

  public static com.fensanix.sdk.db.dao.AgentDao provideAgentConfig(modules.AgentModule instance, app.sdk.SdkContext sdkContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideAgentConfig(sdkContext));
  }
}
