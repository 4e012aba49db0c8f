/*
 * Dagger factory that returns the URL of the stored LinkInfo behind Dagger's non-null check.
 * Because LinkInfo is immutable, every get() returns the same string.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LinkUrlFactory implements Factory<String> {
  private final LinkInfo info;

  public LinkUrlFactory(LinkInfo info) {
    this.info = info;
  }

  @Override
  public String get() {
    return provideUrl(info);
  }

  public static LinkUrlFactory create(LinkInfo info) {
    return new LinkUrlFactory(info);
  }

  public static String provideUrl(LinkInfo instance) {
    return Preconditions.checkNotNullFromProvides(instance.getUrl());
  }
}
