package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import prefs.AppPreferences;
import profiledata.ProfileRepository2;
import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.system.SchedulersProvider;

public final class ProfileRepositoryFactory2 implements Factory<ProfileRepository2> {
  private final ProfileModule3 module;

  private final Provider<EdaApi> apiProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public ProfileRepositoryFactory2(ProfileModule3 module, Provider<EdaApi> apiProvider,
      Provider<AppPreferences> prefsProvider, Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ProfileRepository2 get() {
    return proxyProvideProfileRepository(module, apiProvider.get(), prefsProvider.get(), schedulersProvider.get());
  }

  public static ProfileRepositoryFactory2 create(ProfileModule3 module,
      Provider<EdaApi> apiProvider, Provider<AppPreferences> prefsProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new ProfileRepositoryFactory2(module, apiProvider, prefsProvider, schedulersProvider);
  }

  public static ProfileRepository2 proxyProvideProfileRepository(ProfileModule3 instance,
      EdaApi api, AppPreferences prefs, SchedulersProvider schedulers) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileRepository(api, prefs, schedulers));
  }
}
