/*
 * Exposes the user id from FlowArgs as an injectable Integer. provideUserId returns a primitive,
 * so get() boxes it and no null check applies.
 */
package app.di;

import dagger.internal.Factory;

public final class UserIdFactory implements Factory<Integer> {
  private final FlowArgs args;

  public UserIdFactory(FlowArgs args) {
    this.args = args;
  }

  @Override
  public Integer get() {
    return provideUserId(args);
  }

  public static UserIdFactory create(FlowArgs args) {
    return new UserIdFactory(args);
  }

  public static int provideUserId(FlowArgs instance) {
    return instance.getUserId();
  }
}
