/*
 * Dagger factory for TelemetryApi, which ApiModule creates from a Retrofit instance. get resolves
 * Retrofit on every call and passes it to the static provideTelemetryApi. That method throws if
 * the module returns null.
 */
package app.di2;

import com.fensanix.sdk.api.TelemetryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TelemetryApiProvider implements Factory<TelemetryApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TelemetryApiProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TelemetryApi get() {
    // Nothing is cached here, so each get calls the module again.
    return provideTelemetryApi(module, retrofitProvider.get());
  }

  public static TelemetryApiProvider create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new TelemetryApiProvider(module, retrofitProvider);
  }

  public static TelemetryApi provideTelemetryApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideTelemetryApi(retrofit));
  }
}
