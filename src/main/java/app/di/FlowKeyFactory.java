/*
 * Exposes the flow key stored in FlowModule as a Dagger binding and rejects null with a
 * NullPointerException. The key is fixed when the module is constructed, so every get() returns
 * the same string.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlowKeyFactory implements Factory<String> {
  private final FlowModule module;

  public FlowKeyFactory(FlowModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideFlowKey(module);
  }

  public static FlowKeyFactory create(FlowModule module) {
    return new FlowKeyFactory(module);
  }

  public static String provideFlowKey(FlowModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getFlowKey());
  }
}
