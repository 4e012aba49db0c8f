/*
 * Dagger factory for ScreenNavigator that goes through AppModule.provideGlobalHolder. The module
 * constructs a new ScreenNavigator on each get(), and a null result is rejected by the provides
 * null check.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rallevel.eda.presentation.global.ScreenNavigator;

public final class GlobalHolderFactory implements Factory<ScreenNavigator> {
  private final AppModule module;

  public GlobalHolderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ScreenNavigator get() {
    return provideGlobalHolder(module);
  }

  public static GlobalHolderFactory create(AppModule module) {
    return new GlobalHolderFactory(module);
  }

  public static ScreenNavigator provideGlobalHolder(AppModule instance) {
    return (ScreenNavigator) Preconditions.checkNotNullFromProvides(instance.provideGlobalHolder());
  }
}
