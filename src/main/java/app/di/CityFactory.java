/*
 * Dagger factory for City. Each get() fetches AppPreferences from its provider and hands it to
 * AppModule.provideCity, so the city name reflects the preferences at the time of the call.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import prefs.AppPreferences;
import ru.rallevel.eda.entity.City;

public final class CityFactory implements Factory<City> {
  private final AppModule module;

  private final Provider<AppPreferences> prefsProvider;

  public CityFactory(AppModule module, Provider<AppPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public City get() {
    return provideCity(module, prefsProvider.get());
  }

  public static CityFactory create(AppModule module, Provider<AppPreferences> prefsProvider) {
    return new CityFactory(module, prefsProvider);
  }

  /**
   * Rejects a null City from the module with Dagger's provides-method null check.
   */
  public static City provideCity(AppModule instance, AppPreferences prefs) {
    return (City) Preconditions.checkNotNullFromProvides(instance.provideCity(prefs));
  }
}
