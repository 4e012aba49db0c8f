/*
 * Dagger factory for AddressLocator. get() reads the API, a fused location client, a Context,
 * schedulers and preferences from five providers and hands them, with the stored LocationModule,
 * to provideLocationRepository. The result passes through Dagger's non-null check. No instance is
 * cached here, so each get() drives all five providers and one module call.
 */
package app.di;

import android.content.Context;

import app.location.AddressLocator;
import prefs.AppPreferences;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.system.SchedulersProvider;

public final class LocationRepositoryFactory implements Factory<AddressLocator> {
  private final LocationModule module;

  private final Provider<EdaApi> apiProvider;

  /**
   * Supplies the Play services location client, which is the second module argument.
   */
  private final Provider<FusedLocationProviderClient> fusedLocationClientProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<AppPreferences> prefsProvider;

  public LocationRepositoryFactory(LocationModule module, Provider<EdaApi> apiProvider,
      Provider<FusedLocationProviderClient> fusedLocationClientProvider,
      Provider<Context> contextProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<AppPreferences> prefsProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.fusedLocationClientProvider = fusedLocationClientProvider;
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AddressLocator get() {
    // Providers are called left to right in the module's parameter order; if one throws, the later
    // ones are not asked.
    return provideLocationRepository(module, apiProvider.get(), fusedLocationClientProvider.get(), contextProvider.get(), schedulersProvider.get(), prefsProvider.get());
  }

  public static LocationRepositoryFactory create(LocationModule module,
      Provider<EdaApi> apiProvider,
      Provider<FusedLocationProviderClient> fusedLocationClientProvider,
      Provider<Context> contextProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<AppPreferences> prefsProvider) {
    // Stores the module and providers without calling any of them.
    return new LocationRepositoryFactory(module, apiProvider, fusedLocationClientProvider, contextProvider, schedulersProvider, prefsProvider);
  }

  public static AddressLocator provideLocationRepository(LocationModule instance, EdaApi api,
      FusedLocationProviderClient fusedLocationProviderClient, Context context,
      SchedulersProvider schedulers, AppPreferences prefs) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationRepository(api, fusedLocationProviderClient, context, schedulers, prefs));
  }
}
