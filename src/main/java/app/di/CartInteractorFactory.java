/*
 * Dagger factory that yields a MyOrdersInteractor. It takes an order repository, a profile
 * interactor, a cart interactor and a city repository from their providers and hands them to
 * CartModule.provideCartInteractor. Every get() asks each provider again and calls the module
 * again, and the module builds a new interactor on each call. The static helper adds Dagger's null
 * check, so a null module result throws instead of being returned.
 */
package app.di;

import orders.OrderRepository;
import app.checkout.CartInteractor;
import repository.CityRepository;
import checkout.MyOrdersInteractor;
import profile.ProfileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CartInteractorFactory implements Factory<MyOrdersInteractor> {
  private final CartModule module;

  private final Provider<OrderRepository> repositoryProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<CartInteractor> cartInteractorProvider;

  /**
   * Provider of the CityRepository that fills the module's companyRepository parameter.
   */
  private final Provider<CityRepository> companyRepositoryProvider;

  public CartInteractorFactory(CartModule module, Provider<OrderRepository> repositoryProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider,
      Provider<CityRepository> companyRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.cartInteractorProvider = cartInteractorProvider;
    this.companyRepositoryProvider = companyRepositoryProvider;
  }

  @Override
  public MyOrdersInteractor get() {
    // Dependencies are fetched in the module's parameter order. A provider that throws stops
    // construction before the module is reached.
    return provideCartInteractor(module, repositoryProvider.get(), profileInteractorProvider.get(), cartInteractorProvider.get(), companyRepositoryProvider.get());
  }

  public static CartInteractorFactory create(CartModule module,
      Provider<OrderRepository> repositoryProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider,
      Provider<CityRepository> companyRepositoryProvider) {
    // Static equivalent of the constructor; it only stores the module and providers and calls none
    // of them.
    return new CartInteractorFactory(module, repositoryProvider, profileInteractorProvider, cartInteractorProvider, companyRepositoryProvider);
  }

  public static MyOrdersInteractor provideCartInteractor(CartModule instance,
      OrderRepository repository, ProfileInteractor profileInteractor,
      CartInteractor cartInteractor, CityRepository companyRepository) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, and
    // otherwise returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideCartInteractor(repository, profileInteractor, cartInteractor, companyRepository));
  }
}
