/*
 * Dagger factory for PrefsStore. Each get() first obtains AppPreferences from its provider, then
 * AppModule.providePrefsStore wraps it in a new PrefsStore, which is null-checked. Whether
 * successive stores share one preferences object depends entirely on the injected provider.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import prefs.AppPreferences;
import store.PrefsStore;

public final class PrefsStoreFactory implements Factory<PrefsStore> {
  private final AppModule module;

  private final Provider<AppPreferences> prefsProvider;

  public PrefsStoreFactory(AppModule module, Provider<AppPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public PrefsStore get() {
    return providePrefsStore(module, prefsProvider.get());
  }

  public static PrefsStoreFactory create(AppModule module,
      Provider<AppPreferences> prefsProvider) {
    return new PrefsStoreFactory(module, prefsProvider);
  }

  public static PrefsStore providePrefsStore(AppModule instance, AppPreferences prefs) {
    return (PrefsStore) Preconditions.checkNotNullFromProvides(instance.providePrefsStore(prefs));
  }
}
