/*
 * Dagger factory for FlowRepository, built through FlowArgs. It keeps one provider per dependency.
 * Each get() asks all five providers in a fixed order (API, database, schedulers, preferences,
 * Gson), passes the values to FlowArgs.provideFlowRepository, and requires a non-null result. No
 * instance is cached here, so every call produces a new repository from whatever the providers
 * return at that moment.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import flowdata.FlowRepository;
import prefs.AppPreferences;
import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.system.SchedulersProvider;

public final class FlowRepositoryFactory2 implements Factory<FlowRepository> {
  /**
   * Used only as the receiver of provideFlowRepository; its ids and key are not read in this
   * class.
   */
  private final FlowArgs args;

  private final Provider<EdaApi> apiProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<Gson> gsonProvider;

  public FlowRepositoryFactory2(FlowArgs args, Provider<EdaApi> apiProvider,
      Provider<AppDatabase> databaseProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<AppPreferences> prefsProvider, Provider<Gson> gsonProvider) {
    this.args = args;
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
    this.schedulersProvider = schedulersProvider;
    this.prefsProvider = prefsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FlowRepository get() {
    return provideFlowRepository(args, apiProvider.get(), databaseProvider.get(), schedulersProvider.get(), prefsProvider.get(), gsonProvider.get());
  }

  public static FlowRepositoryFactory2 create(FlowArgs args, Provider<EdaApi> apiProvider,
      Provider<AppDatabase> databaseProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<AppPreferences> prefsProvider, Provider<Gson> gsonProvider) {
    return new FlowRepositoryFactory2(args, apiProvider, databaseProvider, schedulersProvider, prefsProvider, gsonProvider);
  }

  /**
   * This static form lets a repository be built without a factory object. It adds only the null
   * check on the result from FlowArgs.
   */
  public static FlowRepository provideFlowRepository(FlowArgs instance,
                                                     EdaApi api,
                                                     AppDatabase database, SchedulersProvider schedulers, AppPreferences prefs, Gson gson) {
    return (FlowRepository) Preconditions.checkNotNullFromProvides(instance.provideFlowRepository(api, database, schedulers, prefs, gson));
  }
}
