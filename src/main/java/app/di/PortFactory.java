/*
 * Exposes the port from ServerConfig as an injectable Integer. providePort returns a primitive
 * int, so unlike the String factories it has no null check.
 */
package app.di;

import dagger.internal.Factory;

public final class PortFactory implements Factory<Integer> {
  private final ServerConfig config;

  public PortFactory(ServerConfig config) {
    this.config = config;
  }

  @Override
  public Integer get() {
    return providePort(config);
  }

  public static PortFactory create(ServerConfig config) {
    return new PortFactory(config);
  }

  public static int providePort(ServerConfig instance) {
    return instance.getPort();
  }
}
