/*
 * Dagger factory that builds a FlowInteractor through FlowArgs. Each get() first resolves a
 * FlowRepository from its provider, passes it to FlowArgs.provideFlowInteractor, and rejects a
 * null result. The provider is asked on every call, so how often a repository is created depends
 * on that provider, not on this class.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import interactors.FlowInteractor;
import flowdata.FlowRepository;

public final class FlowInteractorFactory2 implements Factory<FlowInteractor> {
  private final FlowArgs args;

  private final Provider<FlowRepository> repositoryProvider;

  public FlowInteractorFactory2(FlowArgs args,
      Provider<FlowRepository> repositoryProvider) {
    this.args = args;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FlowInteractor get() {
    return provideFlowInteractor(args, repositoryProvider.get());
  }

  public static FlowInteractorFactory2 create(FlowArgs args,
      Provider<FlowRepository> repositoryProvider) {
    return new FlowInteractorFactory2(args, repositoryProvider);
  }

  public static FlowInteractor provideFlowInteractor(FlowArgs instance,
      FlowRepository repository) {
    return (FlowInteractor) Preconditions.checkNotNullFromProvides(instance.provideFlowInteractor(repository));
  }
}
