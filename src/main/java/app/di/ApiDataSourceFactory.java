/*
 * Builds an ApiDataSource for the dependency graph by calling AuthParams.provideAuthRepository
 * with an EdaApi, a SchedulersProvider, a Gson and AppPreferences, each pulled from its provider.
 * An instance is made through create() and stores the module and the four providers. Each get()
 * resolves the providers and passes the results to the static proxy method, which throws if the
 * module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.google.gson.Gson;

import authdata.ApiDataSource;
import prefs.AppPreferences;
import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.system.SchedulersProvider;

public final class ApiDataSourceFactory implements Factory<ApiDataSource> {
  private final AuthParams source;

  private final Provider<EdaApi> apiProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppPreferences> prefsProvider;

  public ApiDataSourceFactory(AuthParams source, Provider<EdaApi> apiProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<Gson> gsonProvider,
      Provider<AppPreferences> prefsProvider) {
    this.source = source;
    this.apiProvider = apiProvider;
    this.schedulersProvider = schedulersProvider;
    this.gsonProvider = gsonProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ApiDataSource get() {
    // Each call fetches all four providers in this order and runs the module method again. This
    // factory caches nothing, so any reuse of one ApiDataSource has to come from whatever wraps
    // the factory.
    return proxyProvideApiDataSource(source, apiProvider.get(), schedulersProvider.get(), gsonProvider.get(), prefsProvider.get());
  }

  public static ApiDataSourceFactory create(AuthParams source,
      Provider<EdaApi> apiProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<Gson> gsonProvider, Provider<AppPreferences> prefsProvider) {
    return new ApiDataSourceFactory(source, apiProvider, schedulersProvider, gsonProvider, prefsProvider);
  }

  public static ApiDataSource proxyProvideApiDataSource(AuthParams instance, EdaApi api,
      SchedulersProvider schedulers, Gson gson, AppPreferences prefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRepository(api, schedulers, gson, prefs));
  }
}
