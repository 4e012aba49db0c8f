/*
 * Dagger factory that hands out the Moshi built by MoshiModule, through the static provideMoshi,
 * which throws if the module returns null.
 */
package app.di2;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoshiProvider implements Factory<Moshi> {
  private final MoshiModule module;

  public MoshiProvider(MoshiModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    // No result is stored, so each get builds a fresh Moshi through the module.
    return provideMoshi(module);
  }

  public static MoshiProvider create(MoshiModule module) {
    return new MoshiProvider(module);
  }

  public static Moshi provideMoshi(MoshiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.moshi());
  }
}
