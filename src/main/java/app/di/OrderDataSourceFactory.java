/*
 * Supplies a CartRepository by calling MainModule.provideMainRepository with an EdaApi,
 * AppDatabase, SchedulersProvider, Gson and AppPreferences taken from five providers. get()
 * resolves the providers and delegates to the static proxy, which throws if the module returns
 * null. create() is only a constructor call, so the constructor, create() and get() must change
 * together whenever a dependency is added or removed.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.google.gson.Gson;

import app.repository.CartRepository;
import prefs.AppPreferences;
import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.system.SchedulersProvider;

public final class OrderDataSourceFactory implements Factory<CartRepository> {
  private final MainModule module;

  private final Provider<EdaApi> apiProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppPreferences> prefsProvider;

  public OrderDataSourceFactory(MainModule module, Provider<EdaApi> apiProvider,
      Provider<AppDatabase> databaseProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<Gson> gsonProvider, Provider<AppPreferences> prefsProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
    this.schedulersProvider = schedulersProvider;
    this.gsonProvider = gsonProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public CartRepository get() {
    // Providers are resolved left to right in the module method's parameter order: api, database,
    // schedulers, gson, prefs. The module method runs again on every call, and this factory keeps
    // none of the results, so any sharing of one repository depends on how the factory is wrapped.
    return proxyProvideMainRepository(module, apiProvider.get(), databaseProvider.get(), schedulersProvider.get(), gsonProvider.get(), prefsProvider.get());
  }

  public static OrderDataSourceFactory create(MainModule module,
      Provider<EdaApi> apiProvider, Provider<AppDatabase> databaseProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<Gson> gsonProvider,
      Provider<AppPreferences> prefsProvider) {
    return new OrderDataSourceFactory(module, apiProvider, databaseProvider, schedulersProvider, gsonProvider, prefsProvider);
  }

  public static CartRepository proxyProvideMainRepository(MainModule instance, EdaApi api,
      AppDatabase database, SchedulersProvider schedulers, Gson gson, AppPreferences prefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainRepository(api, database, schedulers, gson, prefs));
  }
}
