/*
 * Dagger factory for MediaApi, which ApiModule creates from a Retrofit instance. get fetches
 * Retrofit from its provider and passes it to the static provideMediaApi, where a null result is
 * rejected.
 */
package app.di2;

import com.fensanix.sdk.api.MediaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaApiProvider implements Factory<MediaApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MediaApiProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MediaApi get() {
    // The MediaApi is not stored, so each get calls the module again.
    return provideMediaApi(module, retrofitProvider.get());
  }

  public static MediaApiProvider create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new MediaApiProvider(module, retrofitProvider);
  }

  public static MediaApi provideMediaApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaApi(retrofit));
  }
}
