package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import city.CityInteractor;
import citydata.CityRepository;
import location.LocationInteractor;

public final class LocationInteractorFactory2 implements Factory<CityInteractor> {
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
  public CityInteractor get() {
    return provideLocationInteractor(module, repositoryProvider.get(), locationInteractorProvider.get());
  }

  public static LocationInteractorFactory2 create(AppModule module,
      Provider<CityRepository> repositoryProvider,
      Provider<LocationInteractor> locationInteractorProvider) {
    return new LocationInteractorFactory2(module, repositoryProvider, locationInteractorProvider);
  }

  public static CityInteractor provideLocationInteractor(AppModule instance,
                                                         CityRepository repository,
          LocationInteractor locationInteractor) {
    return (CityInteractor) Preconditions.d(instance.provideLocationInteractor(repository, locationInteractor));
  }
}
