/*
 * Dagger factory for the app.dish DishRepository. get() reads the API, database and schedulers
 * from their providers and passes them, with the stored FlowModule, to provideFlowRepository, then
 * rejects a null result. Nothing is cached, so each get() goes back to the providers and the
 * module.
 */
package app.di;

import app.dish.DishRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.system.SchedulersProvider;

public final class FlowRepositoryFactory implements Factory<DishRepository> {
  private final FlowModule module;

  private final Provider<EdaApi> apiProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public FlowRepositoryFactory(FlowModule module, Provider<EdaApi> apiProvider,
      Provider<AppDatabase> databaseProvider, Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public DishRepository get() {
    // Providers are called in the module's parameter order; an exception from one skips the rest.
    return provideFlowRepository(module, apiProvider.get(), databaseProvider.get(), schedulersProvider.get());
  }

  public static FlowRepositoryFactory create(FlowModule module,
      Provider<EdaApi> apiProvider, Provider<AppDatabase> databaseProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // Only stores its inputs; no provider is called until get().
    return new FlowRepositoryFactory(module, apiProvider, databaseProvider, schedulersProvider);
  }

  public static DishRepository provideFlowRepository(FlowModule instance, EdaApi api,
      AppDatabase database, SchedulersProvider schedulers) {
    return Preconditions.checkNotNullFromProvides(instance.provideFlowRepository(api, database, schedulers));
  }
}
