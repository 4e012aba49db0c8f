/*
 * Supplies a String binding read from AuthParams.getFlowKey() each time get() is called.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseUrlFactory implements Factory<String> {
  private final AuthParams source;

  public BaseUrlFactory(AuthParams source) {
    this.source = source;
  }

  @Override
  public String get() {
    return proxyProvideBaseUrl(source);
  }

  public static BaseUrlFactory create(AuthParams source) {
    return new BaseUrlFactory(source);
  }

  public static String proxyProvideBaseUrl(AuthParams instance) {
    // A null flow key throws at this point, so consumers of this String binding never receive null
    // from it.
    return Preconditions.checkNotNullFromProvides(instance.getFlowKey());
  }
}
