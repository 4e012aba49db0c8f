package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import order.OrderInteractor;
import profile.ProfileInteractor;
import profiledata.ProfileRepository2;

public final class ProfileInteractorFactory2 implements Factory<OrderInteractor> {
  private final ProfileModule2 module;

  private final Provider<ProfileRepository2> repositoryProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  public ProfileInteractorFactory2(ProfileModule2 module,
      Provider<ProfileRepository2> repositoryProvider,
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
      Provider<ProfileRepository2> repositoryProvider,
      Provider<ProfileInteractor> profileInteractorProvider) {
    return new ProfileInteractorFactory2(module, repositoryProvider, profileInteractorProvider);
  }

  public static OrderInteractor provideProfileInteractor(ProfileModule2 instance,
                                                         ProfileRepository2 repository,
                                                         ProfileInteractor profileInteractor) {
    return (OrderInteractor) Preconditions.d(instance.provideProfileInteractor(repository, profileInteractor));
  }
}
