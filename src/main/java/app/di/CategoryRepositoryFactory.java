/*
 * Dagger factory for CategoryRepository. Each get() reads the API, database and schedulers from
 * their providers and asks CategoryModule for a new repository, then checks that the module did
 * not return null. No instance is cached here.
 */
package app.di;

import app.category.CategoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.system.SchedulersProvider;

public final class CategoryRepositoryFactory implements Factory<CategoryRepository> {
  private final CategoryModule module;

  private final Provider<EdaApi> apiProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public CategoryRepositoryFactory(CategoryModule module, Provider<EdaApi> apiProvider,
      Provider<AppDatabase> databaseProvider, Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public CategoryRepository get() {
    // Providers are queried in the order api, database, schedulers; one that throws stops the
    // rest.
    return provideCategoryRepository(module, apiProvider.get(), databaseProvider.get(), schedulersProvider.get());
  }

  public static CategoryRepositoryFactory create(CategoryModule module,
      Provider<EdaApi> apiProvider, Provider<AppDatabase> databaseProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // Stores the arguments only; no provider or module method is called yet.
    return new CategoryRepositoryFactory(module, apiProvider, databaseProvider, schedulersProvider);
  }

  public static CategoryRepository provideCategoryRepository(CategoryModule instance, EdaApi api,
      AppDatabase database, SchedulersProvider schedulers) {
    // A null from the module becomes a NullPointerException here instead of a null binding.
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryRepository(api, database, schedulers));
  }
}
