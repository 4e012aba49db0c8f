/*
 * Dagger factory for MapInteractor that calls ProfileModule.provideProfileInteractor on each get()
 * and applies Dagger's non-null check. The module needs no inputs, so no providers are held, and
 * each call returns a new interactor.
 */
package app.di;

import app.profile.MapInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileInteractorFactory implements Factory<MapInteractor> {
  private final ProfileModule module;

  public ProfileInteractorFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public MapInteractor get() {
    return provideProfileInteractor(module);
  }

  public static ProfileInteractorFactory create(ProfileModule module) {
    return new ProfileInteractorFactory(module);
  }

  public static MapInteractor provideProfileInteractor(ProfileModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileInteractor());
  }
}
