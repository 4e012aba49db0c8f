/*
 * Supplies a ProfileInteractor by passing a ProfileRepository2 from repositoryProvider to
 * ProfileModule3.provideProfileInteractor. The repository is requested again on each get(), so
 * whether interactors share one repository depends on that provider. A ProfileRepositoryFactory2,
 * for example, builds a new repository on every call. A null result from the module throws.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import profile.ProfileInteractor;
import profiledata.ProfileRepository2;

public final class ProfileInteractorFactory3 implements Factory<ProfileInteractor> {
  private final ProfileModule3 module;

  private final Provider<ProfileRepository2> repositoryProvider;

  public ProfileInteractorFactory3(ProfileModule3 module,
      Provider<ProfileRepository2> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProfileInteractor get() {
    return proxyProvideProfileInteractor(module, repositoryProvider.get());
  }

  public static ProfileInteractorFactory3 create(ProfileModule3 module,
      Provider<ProfileRepository2> repositoryProvider) {
    return new ProfileInteractorFactory3(module, repositoryProvider);
  }

  public static ProfileInteractor proxyProvideProfileInteractor(ProfileModule3 instance,
      ProfileRepository2 repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileInteractor(repository));
  }
}
