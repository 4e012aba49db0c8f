/*
 * Dagger factory for RepositoryInteractor. Each get() resolves a Repository from its provider and
 * passes it to AppModule.provideRepositoryInteractor, which rejects a null argument and wraps it
 * in a new RepositoryInteractor that is itself null-checked. Whether calls share the underlying
 * Repository is decided by the provider, not here.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.menu.RepositoryInteractor;
import commondata.Repository;

public final class RepositoryInteractorFactory implements Factory<RepositoryInteractor> {
  private final AppModule module;

  private final Provider<Repository> repositoryProvider;

  public RepositoryInteractorFactory(AppModule module, Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RepositoryInteractor get() {
    return provideRepositoryInteractor(module, repositoryProvider.get());
  }

  public static RepositoryInteractorFactory create(AppModule module,
      Provider<Repository> repositoryProvider) {
    return new RepositoryInteractorFactory(module, repositoryProvider);
  }

  public static RepositoryInteractor provideRepositoryInteractor(AppModule instance,
      Repository repository) {
    return (RepositoryInteractor) Preconditions.checkNotNullFromProvides(instance.provideRepositoryInteractor(repository));
  }
}
