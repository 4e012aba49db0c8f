/*
 * Dagger factory that yields an ActionInteractor. It takes a repository-package DishRepository
 * from its provider and passes it to CompanyModule.provideCompanyInteractor, with Dagger's
 * non-null check on the result.
 */
package app.di;

import interactor.ActionInteractor;
import repository.DishRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CompanyInteractorFactory implements Factory<ActionInteractor> {
  private final CompanyModule module;

  private final Provider<DishRepository> repositoryProvider;

  public CompanyInteractorFactory(CompanyModule module,
      Provider<DishRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ActionInteractor get() {
    // Each call fetches a repository again and builds a new interactor through the module.
    return provideCompanyInteractor(module, repositoryProvider.get());
  }

  public static CompanyInteractorFactory create(CompanyModule module,
      Provider<DishRepository> repositoryProvider) {
    return new CompanyInteractorFactory(module, repositoryProvider);
  }

  public static ActionInteractor provideCompanyInteractor(CompanyModule instance,
      DishRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCompanyInteractor(repository));
  }
}
