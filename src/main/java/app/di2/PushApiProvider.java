/*
 * Dagger factory for PushApi, which ApiModule creates from a Retrofit instance. get resolves
 * Retrofit at call time and passes it to the static providePushApi, where a null result is
 * rejected.
 */
package app.di2;

import com.fensanix.sdk.api.PushApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushApiProvider implements Factory<PushApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PushApiProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushApi get() {
    // No result is stored, so each get calls the module again.
    return providePushApi(module, retrofitProvider.get());
  }

  public static PushApiProvider create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new PushApiProvider(module, retrofitProvider);
  }

  public static PushApi providePushApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providePushApi(retrofit));
  }
}
