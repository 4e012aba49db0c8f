/*
 * Dagger factory for SchedulersProvider that calls AppModule.provideSchedulers, which returns a
 * new SchedulersProviderImpl every time. The factory keeps no instance and rejects a null result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rallevel.eda.model.system.SchedulersProvider;

public final class SchedulersFactory implements Factory<SchedulersProvider> {
  private final AppModule module;

  public SchedulersFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SchedulersProvider get() {
    return provideSchedulers(module);
  }

  public static SchedulersFactory create(AppModule module) {
    return new SchedulersFactory(module);
  }

  public static SchedulersProvider provideSchedulers(AppModule instance) {
    return (SchedulersProvider) Preconditions.checkNotNullFromProvides(instance.provideSchedulers());
  }
}
