/*
 * Supplies the Context stored in AppModule. Unlike most provide methods, it returns the same
 * instance on every call, and Dagger's precondition helper checks it for null.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextFactory create(AppModule module) {
    return new ContextFactory(module);
  }

  public static Context provideContext(AppModule instance) {
    return (Context) Preconditions.checkNotNullFromProvides(instance.getContext());
  }
}
