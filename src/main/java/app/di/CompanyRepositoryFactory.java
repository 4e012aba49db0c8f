/*
 * Dagger factory for the repository package's DishRepository. get() fetches the database and
 * schedulers and calls CompanyModule.provideCompanyRepository, then Dagger's check rejects a null
 * result. CompanyModule builds a new repository on each call.
 */
package app.di;

import repository.DishRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.system.SchedulersProvider;

public final class CompanyRepositoryFactory implements Factory<DishRepository> {
  private final CompanyModule module;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public CompanyRepositoryFactory(CompanyModule module, Provider<AppDatabase> databaseProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public DishRepository get() {
    // The database is requested before the schedulers, matching the module's parameter order.
    return provideCompanyRepository(module, databaseProvider.get(), schedulersProvider.get());
  }

  public static CompanyRepositoryFactory create(CompanyModule module,
      Provider<AppDatabase> databaseProvider, Provider<SchedulersProvider> schedulersProvider) {
    return new CompanyRepositoryFactory(module, databaseProvider, schedulersProvider);
  }

  public static DishRepository provideCompanyRepository(CompanyModule instance,
      AppDatabase database, SchedulersProvider schedulers) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCompanyRepository(database, schedulers));
  }
}
