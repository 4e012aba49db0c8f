/*
 * Dagger factory for the Retrofit CallAdapter.Factory, which ApiModule builds from the schedulers
 * and the ApiResponse factory. get pulls both dependencies from their providers at call time and
 * passes them to the static provideCallAdapterFactory. Generated code can also call that static
 * method directly.
 */
package app.di2;

import com.fensanix.sdk.network.response.ApiResponse;
import com.fensanix.sdk.support.async.Schedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.CallAdapter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CallAdapterFactoryProvider implements Factory<CallAdapter.Factory> {
  private final ApiModule module;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<ApiResponse.Factory> responseFactoryProvider;

  public CallAdapterFactoryProvider(ApiModule module, Provider<Schedulers> schedulersProvider,
      Provider<ApiResponse.Factory> responseFactoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.responseFactoryProvider = responseFactoryProvider;
  }

  @Override
  public CallAdapter.Factory get() {
    // Providers are resolved in argument order, schedulers first, every time get runs, and nothing
    // is kept between calls.
    return provideCallAdapterFactory(module, schedulersProvider.get(), responseFactoryProvider.get());
  }

  public static CallAdapterFactoryProvider create(ApiModule module,
      Provider<Schedulers> schedulersProvider, Provider<ApiResponse.Factory> responseFactoryProvider) {
    return new CallAdapterFactoryProvider(module, schedulersProvider, responseFactoryProvider);
  }

  public static CallAdapter.Factory provideCallAdapterFactory(ApiModule instance,
      Schedulers schedulers, ApiResponse.Factory responseFactory) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // factory.
    return Preconditions.checkNotNullFromProvides(instance.provideCallAdapterFactory(schedulers, responseFactory));
  }
}
