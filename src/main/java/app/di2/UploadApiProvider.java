/*
 * Dagger factory for UploadApi, which ApiModule creates from a Retrofit instance.
 */
package app.di2;

import com.fensanix.sdk.api.UploadApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UploadApiProvider implements Factory<UploadApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UploadApiProvider(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UploadApi get() {
    // The UploadApi is not stored, so each get calls the module again.
    return provideUploadApi(module, retrofitProvider.get());
  }

  public static UploadApiProvider create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new UploadApiProvider(module, retrofitProvider);
  }

  public static UploadApi provideUploadApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideUploadApi(retrofit));
  }
}
