/*
 * Supplies a ProfileRepository2 by resolving an EdaApi, AppPreferences, a SchedulersProvider and
 * an AppDatabase from providers. It passes them to ProfileModule3.provideProfileRepository, which
 * constructs a new repository with new. Every get() therefore yields a separate repository unless
 * something that caches wraps this factory. The static proxy throws if the module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import prefs.AppPreferences;
import profiledata.ProfileRepository2;
import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.system.SchedulersProvider;

public final class ProfileRepositoryFactory2 implements Factory<ProfileRepository2> {
  private final ProfileModule3 module;

  private final Provider<EdaApi> apiProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<AppDatabase> databaseProvider;

  public ProfileRepositoryFactory2(ProfileModule3 module, Provider<EdaApi> apiProvider,
      Provider<AppPreferences> prefsProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.schedulersProvider = schedulersProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProfileRepository2 get() {
    // Arguments go in the module's order: api, prefs, schedulers, database. This differs from the
    // order OrderDataSourceFactory uses, so when editing, match provideProfileRepository's
    // signature rather than the other factories.
    return proxyProvideProfileRepository(module, apiProvider.get(), prefsProvider.get(), schedulersProvider.get(), databaseProvider.get());
  }

  public static ProfileRepositoryFactory2 create(ProfileModule3 module,
      Provider<EdaApi> apiProvider, Provider<AppPreferences> prefsProvider,
      Provider<SchedulersProvider> schedulersProvider, Provider<AppDatabase> databaseProvider) {
    return new ProfileRepositoryFactory2(module, apiProvider, prefsProvider, schedulersProvider, databaseProvider);
  }

  public static ProfileRepository2 proxyProvideProfileRepository(ProfileModule3 instance,
      EdaApi api, AppPreferences prefs, SchedulersProvider schedulers, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileRepository(api, prefs, schedulers, database));
  }
}
