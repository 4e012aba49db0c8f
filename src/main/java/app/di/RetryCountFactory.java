/*
 * Integer binding backed by RetryCountModule's stored count. get() boxes the int on each call, and
 * as a primitive it needs no null check.
 */
package app.di;

import dagger.internal.Factory;

public final class RetryCountFactory implements Factory<Integer> {
  private final RetryCountModule module;

  public RetryCountFactory(RetryCountModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideRetryCount(module);
  }

  public static RetryCountFactory create(RetryCountModule module) {
    return new RetryCountFactory(module);
  }

  public static int provideRetryCount(RetryCountModule instance) {
    return instance.getRetryCount();
  }
}
