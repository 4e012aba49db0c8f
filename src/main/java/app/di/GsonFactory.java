/*
 * Dagger factory that obtains Gson from ApiModule.provideGson on each get() and rejects a null
 * result with Dagger's precondition check. It holds no instance of its own.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  private final ApiModule module;

  public GsonFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonFactory create(ApiModule module) {
    return new GsonFactory(module);
  }

  public static Gson provideGson(ApiModule instance) {
    return (Gson) Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
