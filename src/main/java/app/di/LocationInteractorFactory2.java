/*
 * Dagger factory whose product is a CompanyInteractor, built by
 * AppModule.provideLocationInteractor from a CityRepository and a LocationInteractor. Each get()
 * resolves the repository provider before the location-interactor provider, hands both to the
 * module, and null-checks the result. Nothing is cached, so each call yields a new
 * CompanyInteractor.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.delivery.CompanyInteractor;
import repository.CityRepository;
import P6.LocationInteractor;

public final class LocationInteractorFactory2 implements Factory<CompanyInteractor> {
  private final AppModule module;

  private final Provider<CityRepository> repositoryProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  public LocationInteractorFactory2(
          AppModule module,
          Provider<CityRepository> repositoryProvider,
          Provider<LocationInteractor> locationInteractorProvider
  ) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.locationInteractorProvider = locationInteractorProvider;
  }

  @Override
  public CompanyInteractor get() {
    return provideLocationInteractor(module, repositoryProvider.get(), locationInteractorProvider.get());
  }

  public static LocationInteractorFactory2 create(AppModule module,
      Provider<CityRepository> repositoryProvider,
      Provider<LocationInteractor> locationInteractorProvider) {
    return new LocationInteractorFactory2(module, repositoryProvider, locationInteractorProvider);
  }

  /**
   * Public static hook for building the interactor without a factory instance. The arguments pass
   * through unchanged and in the same order.
   */
  public static CompanyInteractor provideLocationInteractor(AppModule instance,
                                                         CityRepository repository,
          LocationInteractor locationInteractor) {
    return (CompanyInteractor) Preconditions.checkNotNullFromProvides(instance.provideLocationInteractor(repository, locationInteractor));
  }
}
