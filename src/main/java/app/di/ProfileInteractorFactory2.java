/*
 * Dagger factory that produces an OrderInteractor. Each get() resolves an OrderRepository and then
 * a ProfileInteractor from their providers and passes both to
 * ProfileModule2.provideProfileInteractor. The module null-checks them and constructs the
 * interactor, and Dagger checks the result for null as well. No instance is cached, so each get()
 * yields a new OrderInteractor.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import order.OrderInteractor;
import profile.ProfileInteractor;
import orders.OrderRepository;

public final class ProfileInteractorFactory2 implements Factory<OrderInteractor> {
  private final ProfileModule2 module;

  private final Provider<OrderRepository> repositoryProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  public ProfileInteractorFactory2(ProfileModule2 module,
      Provider<OrderRepository> repositoryProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public OrderInteractor get() {
    return provideProfileInteractor(module, repositoryProvider.get(), profileInteractorProvider.get());
  }

  public static ProfileInteractorFactory2 create(ProfileModule2 module,
      Provider<OrderRepository> repositoryProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    return new ProfileInteractorFactory2(module, repositoryProvider, profileInteractorProvider);
  }

  /**
   * Static form callable without a factory instance. The argument order is repository first, then
   * profile interactor, matching the module method.
   */
  public static OrderInteractor provideProfileInteractor(ProfileModule2 instance,
                                                         OrderRepository repository,
                                                         ProfileInteractor profileInteractor) {
    return (OrderInteractor) Preconditions.checkNotNullFromProvides(instance.provideProfileInteractor(repository, profileInteractor));
  }
}
