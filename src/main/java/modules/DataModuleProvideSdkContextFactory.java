package modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModuleProvideSdkContextFactory implements Factory<app.sdk.SdkContext> {
  private final modules.DataModule module;

  public DataModuleProvideSdkContextFactory(modules.DataModule module) {
    this.module = module;
  }

  @Override
  public app.sdk.SdkContext get() {
    return provideSdkContext(module);
  }

  public static DataModuleProvideSdkContextFactory create(modules.DataModule module) {
    return new DataModuleProvideSdkContextFactory(module);
  }

  public static app.sdk.SdkContext provideSdkContext(modules.DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSdkContext());
  }
}
