/*
 * Dagger factory that yields a LocationInteractor. It fetches an AddressLocator from its provider
 * and passes it to LocationModule.provideLocationInteractor, with Dagger's non-null check on the
 * result.
 */
package app.di;

import P6.LocationInteractor;
import app.location.AddressLocator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocationInteractorFactory implements Factory<LocationInteractor> {
  private final LocationModule module;

  /**
   * Provider of the AddressLocator, the type that LocationModule.provideLocationRepository builds.
   */
  private final Provider<AddressLocator> locationRepositoryProvider;

  public LocationInteractorFactory(LocationModule module,
      Provider<AddressLocator> locationRepositoryProvider) {
    this.module = module;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public LocationInteractor get() {
    // One provider call and one module call per get(); nothing is kept between calls.
    return provideLocationInteractor(module, locationRepositoryProvider.get());
  }

  public static LocationInteractorFactory create(LocationModule module,
      Provider<AddressLocator> locationRepositoryProvider) {
    return new LocationInteractorFactory(module, locationRepositoryProvider);
  }

  public static LocationInteractor provideLocationInteractor(LocationModule instance,
      AddressLocator locationRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationInteractor(locationRepository));
  }
}
