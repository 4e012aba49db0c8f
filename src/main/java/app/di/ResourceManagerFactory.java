/*
 * Dagger factory for ResourceManager that delegates to AppModule.provideResourceManager. The
 * module builds a new manager on its Context for each get(), and a null result fails Dagger's
 * provides check.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import resources.ResourceManager;

public final class ResourceManagerFactory implements Factory<ResourceManager> {
  private final AppModule module;

  public ResourceManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ResourceManager get() {
    return provideResourceManager(module);
  }

  public static ResourceManagerFactory create(AppModule module) {
    return new ResourceManagerFactory(module);
  }

  public static ResourceManager provideResourceManager(AppModule instance) {
    return (ResourceManager) Preconditions.checkNotNullFromProvides(instance.provideResourceManager());
  }
}
