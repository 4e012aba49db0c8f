/*
 * Dagger factory that builds a MessageInteractor. On every get() it fetches a CategoryRepository,
 * a ProfileInteractor and a RepositoryInteractor from their providers and passes them to
 * CategoryModule.provideCategoryInteractor. The static helper adds Dagger's non-null check on the
 * module's result.
 */
package app.di;

import app.category.CategoryRepository;
import message.MessageInteractor;
import profile.ProfileInteractor;
import app.menu.RepositoryInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CategoryInteractorFactory implements Factory<MessageInteractor> {
  private final CategoryModule module;

  private final Provider<CategoryRepository> repositoryProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  /**
   * Provider of the RepositoryInteractor, which fills the module's third parameter, named
   * categoryInteractor.
   */
  private final Provider<RepositoryInteractor> categoryInteractorProvider;

  public CategoryInteractorFactory(CategoryModule module,
      Provider<CategoryRepository> repositoryProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<RepositoryInteractor> categoryInteractorProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
  }

  @Override
  public MessageInteractor get() {
    // Arguments are resolved in the module's parameter order. An exception from any provider
    // aborts the call before the module runs.
    return provideCategoryInteractor(module, repositoryProvider.get(), profileInteractorProvider.get(), categoryInteractorProvider.get());
  }

  public static CategoryInteractorFactory create(CategoryModule module,
      Provider<CategoryRepository> repositoryProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<RepositoryInteractor> categoryInteractorProvider) {
    // Static equivalent of the constructor; no provider is touched until get().
    return new CategoryInteractorFactory(module, repositoryProvider, profileInteractorProvider, categoryInteractorProvider);
  }

  public static MessageInteractor provideCategoryInteractor(CategoryModule instance,
      CategoryRepository repository, ProfileInteractor profileInteractor,
      RepositoryInteractor categoryInteractor) {
    // Throws NullPointerException when the module returns null; otherwise the interactor passes
    // through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryInteractor(repository, profileInteractor, categoryInteractor));
  }
}
