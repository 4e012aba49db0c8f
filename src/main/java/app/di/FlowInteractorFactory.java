/*
 * Dagger factory that yields a FlowInteractor. It fetches the app.dish DishRepository from its
 * provider and passes it to FlowModule.provideFlowInteractor, with Dagger's non-null check applied
 * to the result.
 */
package app.di;

import app.dish.DishRepository;
import app.dish2.FlowInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FlowInteractorFactory implements Factory<FlowInteractor> {
  private final FlowModule module;
  private final Provider<DishRepository> repositoryProvider;

  public FlowInteractorFactory(FlowModule module, Provider<DishRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FlowInteractor get() {
    // The provider is read on every call, and the module makes a new interactor each time.
    return provideFlowInteractor(module, repositoryProvider.get());
  }

  public static FlowInteractorFactory create(FlowModule module,
      Provider<DishRepository> repositoryProvider) {
    return new FlowInteractorFactory(module, repositoryProvider);
  }

  public static FlowInteractor provideFlowInteractor(FlowModule instance,
      DishRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideFlowInteractor(repository));
  }
}
