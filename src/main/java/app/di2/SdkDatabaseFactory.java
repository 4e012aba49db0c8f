/*
 * Dagger factory that supplies the Room database by passing the current SdkContext to
 * SdkDatabaseModule.sdkDatabase. get resolves the context provider and delegates to the static
 * provideSdkDatabase. That method throws through checkNotNullFromProvides if the module returns
 * null.
 */
package app.di2;

import com.fensanix.sdk.db.SdkDb;

import app.sdk.SdkContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SdkDatabaseFactory implements Factory<SdkDb> {
  private final SdkDatabaseModule module;

  private final Provider<SdkContext> contextProvider;

  public SdkDatabaseFactory(SdkDatabaseModule module,
      Provider<SdkContext> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SdkDb get() {
    // Nothing is cached here, so every get asks the module to build again.
    return provideSdkDatabase(module, contextProvider.get());
  }

  public static SdkDatabaseFactory create(SdkDatabaseModule module,
      Provider<SdkContext> contextProvider) {
    return new SdkDatabaseFactory(module, contextProvider);
  }

  public static SdkDb provideSdkDatabase(SdkDatabaseModule instance,
      SdkContext context) {
    return Preconditions.checkNotNullFromProvides(instance.sdkDatabase(context));
  }
}
