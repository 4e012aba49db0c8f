/*
 * Holds one static helper that builds a SearchViewModel through OrderModule.provideOrderInteractor
 * from an OrderRepository, a ProfileInteractor and a LocationInteractor, and throws if the module
 * returns null. Because the class is abstract, only this static method is usable.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import P6.LocationInteractor;
import app.repository2.OrderRepository;
import profile.ProfileInteractor;
import app.search.SearchViewModel;

public abstract class OrderInteractorProvider implements Factory<SearchViewModel> {
  public static SearchViewModel createOrderInteractor(OrderModule module, OrderRepository repository,
      ProfileInteractor profileInteractor, LocationInteractor locationInteractor) {
    return Preconditions.checkNotNullFromProvides(module.provideOrderInteractor(repository, profileInteractor, locationInteractor));
  }
}
