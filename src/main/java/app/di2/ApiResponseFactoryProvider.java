/*
 * Dagger factory for ApiResponse.Factory, which ApiModule builds from Moshi. get asks the Moshi
 * provider on every call and passes the instance to the static provideApiResponseFactory. That
 * method throws if the module returns null.
 */
package app.di2;

import com.fensanix.sdk.network.response.ApiResponse;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiResponseFactoryProvider implements Factory<ApiResponse.Factory> {
  private final ApiModule module;

  private final Provider<Moshi> moshiProvider;

  public ApiResponseFactoryProvider(ApiModule module, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public ApiResponse.Factory get() {
    // Nothing is cached here, so each get calls the module again.
    return provideApiResponseFactory(module, moshiProvider.get());
  }

  public static ApiResponseFactoryProvider create(ApiModule module,
      Provider<Moshi> moshiProvider) {
    return new ApiResponseFactoryProvider(module, moshiProvider);
  }

  public static ApiResponse.Factory provideApiResponseFactory(ApiModule instance, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiResponseFactory(moshi));
  }
}
