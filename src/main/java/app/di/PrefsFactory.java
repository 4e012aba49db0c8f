/*
 * Dagger factory for AppPreferences that delegates to AppModule.providePrefs. The module builds a
 * new preferences object from its Context on every call, and a null result is rejected.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import prefs.AppPreferences;

public final class PrefsFactory implements Factory<AppPreferences> {
  private final AppModule module;

  public PrefsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppPreferences get() {
    return providePrefs(module);
  }

  public static PrefsFactory create(AppModule module) {
    return new PrefsFactory(module);
  }

  public static AppPreferences providePrefs(AppModule instance) {
    return (AppPreferences) Preconditions.checkNotNullFromProvides(instance.providePrefs());
  }
}
