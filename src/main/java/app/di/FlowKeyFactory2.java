/*
 * Exposes the flow key held in FlowArgs as an injectable String. The same string is returned on
 * every get(), and a null key would be rejected by Dagger's check.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlowKeyFactory2 implements Factory<String> {
  private final FlowArgs args;

  public FlowKeyFactory2(FlowArgs args) {
    this.args = args;
  }

  @Override
  public String get() {
    return provideFlowKey(args);
  }

  public static FlowKeyFactory2 create(FlowArgs args) {
    return new FlowKeyFactory2(args);
  }

  public static String provideFlowKey(FlowArgs instance) {
    return (String) Preconditions.checkNotNullFromProvides(instance.getFlowKey());
  }
}
