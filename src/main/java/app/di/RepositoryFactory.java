/*
 * Dagger factory for the commondata Repository built by AppModule.provideRepository. Each get()
 * obtains the API, database, schedulers and preferences from their providers in that order and
 * forwards them to the module. The module passes them unchanged to the Repository constructor, and
 * the result is null-checked. Nothing is cached, so each call yields a new Repository.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import commondata.Repository;
import prefs.AppPreferences;
import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.system.SchedulersProvider;

public final class RepositoryFactory implements Factory<Repository> {
  private final AppModule module;

  private final Provider<EdaApi> apiProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<AppPreferences> prefsProvider;

  public RepositoryFactory(AppModule module, Provider<EdaApi> apiProvider,
      Provider<AppDatabase> databaseProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<AppPreferences> prefsProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
    this.schedulersProvider = schedulersProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Repository get() {
    // Unlike provideOrderRepository, the module keeps this exact order for the constructor.
    // Changing the order here therefore means changing the Repository constructor call too.
    return provideRepository(module, apiProvider.get(), databaseProvider.get(), schedulersProvider.get(), prefsProvider.get());
  }

  public static RepositoryFactory create(AppModule module, Provider<EdaApi> apiProvider,
      Provider<AppDatabase> databaseProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<AppPreferences> prefsProvider) {
    return new RepositoryFactory(module, apiProvider, databaseProvider, schedulersProvider, prefsProvider);
  }

  public static Repository provideRepository(AppModule instance, EdaApi api, AppDatabase database, SchedulersProvider schedulers, AppPreferences prefs) {
    return (Repository) Preconditions.checkNotNullFromProvides(instance.provideRepository(api, database, schedulers, prefs));
  }
}
