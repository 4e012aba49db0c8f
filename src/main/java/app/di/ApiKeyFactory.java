/*
 * Supplies a String binding read from AuthParams.getPhone() each time get() is called.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiKeyFactory implements Factory<String> {
  private final AuthParams source;

  public ApiKeyFactory(AuthParams source) {
    this.source = source;
  }

  @Override
  public String get() {
    return proxyProvideApiKey(source);
  }

  public static ApiKeyFactory create(AuthParams source) {
    return new ApiKeyFactory(source);
  }

  public static String proxyProvideApiKey(AuthParams instance) {
    // checkNotNullFromProvides turns a null from getPhone() into an exception here, so a null is
    // never injected as this String.
    return Preconditions.checkNotNullFromProvides(instance.getPhone());
  }
}
