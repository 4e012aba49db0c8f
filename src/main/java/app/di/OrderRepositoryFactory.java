/*
 * Dagger factory for BasicRepository, built by AppModule.provideOrderRepository. Each get()
 * fetches the API, database, schedulers and preferences from their providers in that order, passes
 * them to the module, and null-checks the result. The module reorders them for the BasicRepository
 * constructor, so this class only needs to match the module's parameter order, not the
 * constructor's.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import basicdata.BasicRepository;
import prefs.AppPreferences;
import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.system.SchedulersProvider;

public final class OrderRepositoryFactory implements Factory<BasicRepository> {
  private final AppModule module;

  private final Provider<EdaApi> apiProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<AppPreferences> prefsProvider;

  public OrderRepositoryFactory(AppModule module, Provider<EdaApi> apiProvider,
      Provider<AppDatabase> databaseProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<AppPreferences> prefsProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
    this.schedulersProvider = schedulersProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public BasicRepository get() {
    // No instance is kept, so each call produces a separate repository.
    return provideOrderRepository(module, apiProvider.get(), databaseProvider.get(), schedulersProvider.get(), prefsProvider.get());
  }

  public static OrderRepositoryFactory create(AppModule module, Provider<EdaApi> apiProvider,
      Provider<AppDatabase> databaseProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<AppPreferences> prefsProvider) {
    return new OrderRepositoryFactory(module, apiProvider, databaseProvider, schedulersProvider, prefsProvider);
  }

  /**
   * Worked order: called as (module, api, db, sched, prefs), the module builds
   * BasicRepository(api, db, prefs, sched).
   */
  public static BasicRepository provideOrderRepository(AppModule instance, EdaApi api, AppDatabase database, SchedulersProvider schedulers, AppPreferences prefs) {
    return (BasicRepository) Preconditions.checkNotNullFromProvides(instance.provideOrderRepository(api, database, schedulers, prefs));
  }
}
