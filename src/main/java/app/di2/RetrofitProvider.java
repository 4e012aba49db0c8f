/*
 * Dagger factory for the Retrofit instance that ApiModule assembles from an OkHttpClient, a
 * converter factory and a call adapter factory. get resolves all three providers on each call and
 * passes them to the static provideRetrofit. That method throws if the module returns null.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RetrofitProvider implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Converter.Factory> converterProvider;

  private final Provider<CallAdapter.Factory> callAdapterProvider;

  public RetrofitProvider(ApiModule module, Provider<OkHttpClient> clientProvider,
      Provider<Converter.Factory> converterProvider,
      Provider<CallAdapter.Factory> callAdapterProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.converterProvider = converterProvider;
    this.callAdapterProvider = callAdapterProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right: the client first, then the converter, then the call
    // adapter. Resolving any of them may build that dependency on the spot.
    return provideRetrofit(module, clientProvider.get(), converterProvider.get(), callAdapterProvider.get());
  }

  public static RetrofitProvider create(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<Converter.Factory> converterProvider,
      Provider<CallAdapter.Factory> callAdapterProvider) {
    return new RetrofitProvider(module, clientProvider, converterProvider, callAdapterProvider);
  }

  public static Retrofit provideRetrofit(ApiModule instance, OkHttpClient client,
      Converter.Factory converter, CallAdapter.Factory callAdapter) {
    // Rejects a null Retrofit from the module with an exception, so the API factories that take
    // Retrofit never get null from here.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(client, converter, callAdapter));
  }
}
