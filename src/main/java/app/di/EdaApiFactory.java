/*
 * Dagger factory for EdaApi. get() takes an OkHttpClient and a Gson from their providers and
 * passes them to ApiModule.provideEdaApi, which builds a Retrofit service over them. The result is
 * checked for null before it is returned.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.rallevel.eda.model.data.server.EdaApi;

public final class EdaApiFactory implements Factory<EdaApi> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public EdaApiFactory(ApiModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EdaApi get() {
    // The client is fetched before the Gson, and each call builds a new Retrofit service through
    // the module.
    return provideEdaApi(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static EdaApiFactory create(ApiModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new EdaApiFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static EdaApi provideEdaApi(ApiModule instance, OkHttpClient okHttpClient, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideEdaApi(okHttpClient, gson));
  }
}
