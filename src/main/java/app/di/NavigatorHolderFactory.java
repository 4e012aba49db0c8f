/*
 * Dagger factory that returns the NavigatorHolder of the stored NavigationModule, checked for
 * null. The module creates its Cicerone once, so every get() on the same module returns that
 * Cicerone's holder.
 */
package app.di;

import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorHolderFactory implements Factory<NavigatorHolder> {
  private final NavigationModule module;

  public NavigatorHolderFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public NavigatorHolder get() {
    return provideNavigatorHolder(module);
  }

  public static NavigatorHolderFactory create(NavigationModule module) {
    return new NavigatorHolderFactory(module);
  }

  public static NavigatorHolder provideNavigatorHolder(NavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getNavigatorHolder());
  }
}
