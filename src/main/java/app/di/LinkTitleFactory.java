/*
 * Dagger factory that returns the title of the stored LinkInfo behind Dagger's non-null check.
 * Because LinkInfo is immutable, every get() returns the same string.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LinkTitleFactory implements Factory<String> {
  private final LinkInfo info;

  public LinkTitleFactory(LinkInfo info) {
    this.info = info;
  }

  @Override
  public String get() {
    return provideTitle(info);
  }

  public static LinkTitleFactory create(LinkInfo info) {
    return new LinkTitleFactory(info);
  }

  public static String provideTitle(LinkInfo instance) {
    return Preconditions.checkNotNullFromProvides(instance.getTitle());
  }
}
