/*
 * Dagger factory that asks ApiModule.provideOkHttpClient for the HTTP client on each get() and
 * rejects a null result. This class caches nothing, so whether one client is shared depends on the
 * module.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  public OkHttpClientFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static OkHttpClientFactory create(ApiModule module) {
    return new OkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(ApiModule instance) {
    return (OkHttpClient) Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
