/*
 * Dagger factory for the OkHttpClient that ApiModule configures from the SDK context, a key-value
 * storage and a logger. get resolves the three providers in that order and passes the results to
 * the static provideOkHttpClient. That method throws if the module returns null.
 */
package app.di2;

import com.fensanix.sdk.logger.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.sdk.SdkContext;

import okhttp3.OkHttpClient;

import storage.KeyValueStorage;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OkHttpClientProvider implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<SdkContext> sdkContextProvider;

  private final Provider<KeyValueStorage> configProvider;

  private final Provider<Logger> loggerProvider;

  public OkHttpClientProvider(ApiModule module, Provider<SdkContext> sdkContextProvider,
      Provider<KeyValueStorage> configProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.sdkContextProvider = sdkContextProvider;
    this.configProvider = configProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing here caches the client, so every get reaches the module again.
    return provideOkHttpClient(module, sdkContextProvider.get(), configProvider.get(), loggerProvider.get());
  }

  public static OkHttpClientProvider create(ApiModule module,
      Provider<SdkContext> sdkContextProvider, Provider<KeyValueStorage> configProvider,
      Provider<Logger> loggerProvider) {
    return new OkHttpClientProvider(module, sdkContextProvider, configProvider, loggerProvider);
  }

  public static OkHttpClient provideOkHttpClient(ApiModule instance, SdkContext sdkContext,
      KeyValueStorage config, Logger logger) {
    // The static form lets other generated code build the client from values it already holds,
    // with the same null check applied.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(sdkContext, config, logger));
  }
}
