/*
 * Dagger factory for SdkApi, which ApiModule creates from a Retrofit instance. get resolves
 * Retrofit at call time and passes it to the static provideSdkApi, where a null result is
 * rejected.
 */
package app.di2;

import com.fensanix.sdk.api.SdkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SdkApiProvider implements Factory<SdkApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SdkApiProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SdkApi get() {
    // No result is stored, so each get calls the module again.
    return provideSdkApi(module, retrofitProvider.get());
  }

  public static SdkApiProvider create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new SdkApiProvider(module, retrofitProvider);
  }

  public static SdkApi provideSdkApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideSdkApi(retrofit));
  }
}
