/*
 * Dagger factory that returns the Router of the stored NavigationModule after Dagger's null check.
 * The module keeps one Cicerone, so repeated calls on the same module return the same Router.
 */
package app.di;

import app.navigation2.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterFactory implements Factory<Router> {
  private final NavigationModule module;

  public RouterFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public Router get() {
    return provideRouter(module);
  }

  public static RouterFactory create(NavigationModule module) {
    return new RouterFactory(module);
  }

  public static Router provideRouter(NavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getRouter());
  }
}
