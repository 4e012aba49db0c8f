/*
 * Dagger factory for Play services' FusedLocationProviderClient. Each get() takes a Context from
 * its provider and asks LocationModule to create a client for it. It throws NullPointerException
 * if the module returns null.
 */
package app.di;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FusedLocationClientFactory implements Factory<FusedLocationProviderClient> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  public FusedLocationClientFactory(LocationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    // The Context is read from the provider at call time, so each client is created for whatever
    // context the provider returns then.
    return provideFusedLocationClient(module, contextProvider.get());
  }

  public static FusedLocationClientFactory create(LocationModule module,
      Provider<Context> contextProvider) {
    return new FusedLocationClientFactory(module, contextProvider);
  }

  public static FusedLocationProviderClient provideFusedLocationClient(LocationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFusedLocationClient(context));
  }
}
