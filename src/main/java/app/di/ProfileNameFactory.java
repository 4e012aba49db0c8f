/*
 * String binding for the name stored in ProfileModule. provideName returns it without Dagger's
 * null check, so a null name is passed through.
 */
package app.di;

import dagger.internal.Factory;

public final class ProfileNameFactory implements Factory<String> {
  private final ProfileModule module;

  public ProfileNameFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideName(module);
  }

  public static ProfileNameFactory create(ProfileModule module) {
    return new ProfileNameFactory(module);
  }

  public static String provideName(ProfileModule instance) {
    return instance.getName();
  }
}
