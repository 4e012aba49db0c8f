package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import location.LocationInteractor;
import orderdata.OrderRepository;
import profile.ProfileInteractor;
import app.search.SearchViewModel;

public abstract class OrderInteractorProvider implements Factory<SearchViewModel> {
  public static SearchViewModel createOrderInteractor(OrderModule module, OrderRepository repository,
      ProfileInteractor profileInteractor, LocationInteractor locationInteractor) {
    return Preconditions.checkNotNullFromProvides(module.provideOrderInteractor(repository, profileInteractor, locationInteractor));
  }
}
