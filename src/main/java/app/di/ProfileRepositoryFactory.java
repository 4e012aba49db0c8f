/*
 * Dagger factory for OrderRepository, built through ProfileModule2.provideProfileRepository. It
 * holds one provider per dependency and, on each get(), asks them in the module's parameter order:
 * API, schedulers, preferences, Gson, database. It then null-checks the module's result. The
 * module reorders these for the OrderRepository constructor, so this class only has to stay
 * aligned with the module's signature. Nothing is cached here, so every get() produces a new
 * repository from the providers' current results.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import prefs.AppPreferences;
import orders.OrderRepository;
import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.system.SchedulersProvider;

public final class ProfileRepositoryFactory implements Factory<OrderRepository> {
  /**
   * A module without fields, used only to reach provideProfileRepository.
   */
  private final ProfileModule2 module;

  private final Provider<EdaApi> apiProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Declared and called last to match the module, which takes the database after Gson even though
   * the constructor wants it second.
   */
  private final Provider<AppDatabase> databaseProvider;

  public ProfileRepositoryFactory(ProfileModule2 module, Provider<EdaApi> apiProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<AppPreferences> prefsProvider,
      Provider<Gson> gsonProvider, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.schedulersProvider = schedulersProvider;
    this.prefsProvider = prefsProvider;
    this.gsonProvider = gsonProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OrderRepository get() {
    return provideProfileRepository(module, apiProvider.get(), schedulersProvider.get(), prefsProvider.get(), gsonProvider.get(), databaseProvider.get());
  }

  public static ProfileRepositoryFactory create(ProfileModule2 module,
                                                Provider<EdaApi> apiProvider,
                                                Provider<SchedulersProvider> schedulersProvider,
                                                Provider<AppPreferences> prefsProvider,
                                                Provider<Gson> gsonProvider,
                                                Provider<AppDatabase> databaseProvider) {
    return new ProfileRepositoryFactory(module, apiProvider, schedulersProvider, prefsProvider, gsonProvider, databaseProvider);
  }

  /**
   * Worked order: called with (module, api, sched, prefs, gson, db), the module constructs
   * OrderRepository(api, db, sched, gson, prefs).
   */
  public static OrderRepository provideProfileRepository(ProfileModule2 instance,
                                                            EdaApi api,
                                                            SchedulersProvider schedulers,
                                                            AppPreferences prefs,
                                                            Gson gson, AppDatabase database) {
    return (OrderRepository) Preconditions.checkNotNullFromProvides(instance.provideProfileRepository(api, schedulers, prefs, gson, database));
  }
}
