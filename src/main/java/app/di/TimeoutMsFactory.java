/*
 * Integer binding read from the stored FlowModule. get() boxes the int returned by
 * provideTimeoutMs, which comes from the module's getMaxRetries.
 */
package app.di;

import dagger.internal.Factory;

public final class TimeoutMsFactory implements Factory<Integer> {
  private final FlowModule module;

  public TimeoutMsFactory(FlowModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideTimeoutMs(module);
  }

  public static TimeoutMsFactory create(FlowModule module) {
    return new TimeoutMsFactory(module);
  }

  public static int provideTimeoutMs(FlowModule instance) {
    return instance.getMaxRetries();
  }
}
