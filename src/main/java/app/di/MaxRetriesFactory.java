/*
 * Integer binding read from the stored FlowModule. get() boxes the int returned by
 * provideMaxRetries, which comes from the module's getTimeoutMs.
 */
package app.di;

import dagger.internal.Factory;

public final class MaxRetriesFactory implements Factory<Integer> {
  private final FlowModule module;

  public MaxRetriesFactory(FlowModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideMaxRetries(module);
  }

  public static MaxRetriesFactory create(FlowModule module) {
    return new MaxRetriesFactory(module);
  }

  public static int provideMaxRetries(FlowModule instance) {
    // A primitive int cannot be null, so no Dagger null check is applied.
    return instance.getTimeoutMs();
  }
}
