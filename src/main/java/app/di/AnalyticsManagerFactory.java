/*
 * Supplies an AnalyticsManager by delegating to AppModule.provideAnalyticsManager, which builds a
 * new AnalyticsManagerImpl on each call, and rejects a null result with Dagger's provides check.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.rallevel.eda.model.system.analytics.AnalyticsManager;

public final class AnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final AppModule module;

  public AnalyticsManagerFactory(AppModule module) {
    this.module = module;
  }

  /**
   * This class keeps no cached instance, so every call reaches the module and yields a separate
   * manager.
   */
  @Override
  public AnalyticsManager get() {
    return provideAnalyticsManager(module);
  }

  public static AnalyticsManagerFactory create(AppModule module) {
    return new AnalyticsManagerFactory(module);
  }

  public static AnalyticsManager provideAnalyticsManager(AppModule instance) {
    return (AnalyticsManager) Preconditions.checkNotNullFromProvides(instance.provideAnalyticsManager());
  }
}
