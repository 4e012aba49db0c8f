/*
 * Dagger factory that builds a new CityRepository each time get() is called, taking the API,
 * database, schedulers, Gson and preferences from five providers. create wraps the providers, and
 * newInstance holds the constructor call that get() uses.
 */
package repository;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

import prefs.AppPreferences;

import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.system.SchedulersProvider;

public final class EdaRepositoryFactory implements Factory<CityRepository> {
  private final Provider<EdaApi> apiProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppPreferences> prefsProvider;

  public EdaRepositoryFactory(Provider<EdaApi> apiProvider,
      Provider<AppDatabase> databaseProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<Gson> gsonProvider, Provider<AppPreferences> prefsProvider) {
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
    this.schedulersProvider = schedulersProvider;
    this.gsonProvider = gsonProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public CityRepository get() {
    // Every call asks each provider for a value and constructs a fresh repository; this factory
    // keeps no instance of its own.
    return newInstance(apiProvider.get(), databaseProvider.get(), schedulersProvider.get(), gsonProvider.get(), prefsProvider.get());
  }

  public static EdaRepositoryFactory create(Provider<EdaApi> apiProvider,
      Provider<AppDatabase> databaseProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<Gson> gsonProvider, Provider<AppPreferences> prefsProvider) {
    return new EdaRepositoryFactory(apiProvider, databaseProvider, schedulersProvider, gsonProvider, prefsProvider);
  }

  /**
   * Arguments go to the CityRepository constructor in the same order: api, database, schedulers,
   * gson, prefs.
   */
  public static CityRepository newInstance(EdaApi api, AppDatabase database,
      SchedulersProvider schedulers, Gson gson, AppPreferences prefs) {
    return new CityRepository(api, database, schedulers, gson, prefs);
  }
}
