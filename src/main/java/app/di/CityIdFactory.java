/*
 * Exposes the city id from FlowArgs as an injectable Integer, boxing the int on each get().
 */
package app.di;

import dagger.internal.Factory;

public final class CityIdFactory implements Factory<Integer> {
  private final FlowArgs args;

  public CityIdFactory(FlowArgs args) {
    this.args = args;
  }

  @Override
  public Integer get() {
    return provideCityId(args);
  }

  public static CityIdFactory create(FlowArgs args) {
    return new CityIdFactory(args);
  }

  /**
   * Returns a primitive, so no null check is needed, unlike the factories that return objects.
   */
  public static int provideCityId(FlowArgs instance) {
    return instance.getCityId();
  }
}
