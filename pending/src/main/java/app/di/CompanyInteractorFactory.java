package app.di;

import app.company.CompanyInteractor;
import app.company.repository.CompanyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CompanyInteractorFactory implements Factory<CompanyInteractor> {
  private final CompanyModule module;

  private final Provider<CompanyRepository> repositoryProvider;

  public CompanyInteractorFactory(CompanyModule module,
      Provider<CompanyRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CompanyInteractor get() {
    return provideCompanyInteractor(module, repositoryProvider.get());
  }

  public static CompanyInteractorFactory create(CompanyModule module,
      Provider<CompanyRepository> repositoryProvider) {
    return new CompanyInteractorFactory(module, repositoryProvider);
  }

  public static CompanyInteractor provideCompanyInteractor(CompanyModule instance,
      CompanyRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCompanyInteractor(repository));
  }
}
