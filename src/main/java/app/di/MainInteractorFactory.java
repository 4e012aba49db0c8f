/*
 * Dagger factory that produces a CartInteractor through MainModule.provideMainInteractor. Each
 * get() pulls four dependencies from their providers in a fixed order: cart repository, location
 * interactor, profile interactor, resource manager. The module null-checks each one and constructs
 * the interactor, and Dagger then null-checks the returned value again. The providers are
 * consulted on every call, so each get() builds a new CartInteractor from their current results.
 */
package app.di;

import app.checkout.CartInteractor;
import app.repository.CartRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import P6.LocationInteractor;
import resources.ResourceManager;
import profile.ProfileInteractor;

public final class MainInteractorFactory implements Factory<CartInteractor> {
  /**
   * The module instance whose provideMainInteractor does the actual construction. MainModule has
   * no fields, so it carries no state into the result.
   */
  private final MainModule module;

  private final Provider<CartRepository> repositoryProvider;

  private final Provider<LocationInteractor> locationInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;
  private final Provider<ResourceManager> resourceManagerProvider;

  public MainInteractorFactory(MainModule module, Provider<CartRepository> repositoryProvider, Provider<LocationInteractor> locationInteractorProvider, Provider<ProfileInteractor> profileInteractorProvider, Provider<ResourceManager> resourceManagerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.locationInteractorProvider = locationInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public CartInteractor get() {
    return provideMainInteractor(module, repositoryProvider.get(), locationInteractorProvider.get(), profileInteractorProvider.get(), resourceManagerProvider.get());
  }

  public static MainInteractorFactory create(MainModule module,
      Provider<CartRepository> repositoryProvider,
      Provider<LocationInteractor> locationInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider, Provider<ResourceManager> resourceManagerProvider) {
    return new MainInteractorFactory(module, repositoryProvider, locationInteractorProvider, profileInteractorProvider, resourceManagerProvider);
  }

  /**
   * Arguments keep the constructor order of CartInteractor, so reordering them here needs the
   * matching change in MainModule.
   */
  public static CartInteractor provideMainInteractor(MainModule instance,
                                                     CartRepository repository,
                                                     LocationInteractor locationInteractor,
                                                     ProfileInteractor profileInteractor, ResourceManager resourceManager) {
    return (CartInteractor) Preconditions.checkNotNullFromProvides(instance.provideMainInteractor(repository, locationInteractor, profileInteractor, resourceManager));
  }
}
