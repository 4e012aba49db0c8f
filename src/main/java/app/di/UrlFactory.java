/*
 * Exposes the URL from ServerConfig as an injectable String. It returns the same string on every
 * get() and rejects a null one with Dagger's provides check.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UrlFactory implements Factory<String> {
  private final ServerConfig config;

  public UrlFactory(ServerConfig config) {
    this.config = config;
  }

  @Override
  public String get() {
    return provideUrl(config);
  }

  public static UrlFactory create(ServerConfig config) {
    return new UrlFactory(config);
  }

  public static String provideUrl(ServerConfig instance) {
    return (String) Preconditions.checkNotNullFromProvides(instance.getUrl());
  }
}
