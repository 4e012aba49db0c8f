/*
 * Supplies the second int of a fixed IntPair as an Integer binding. get() reads it through the
 * static helper and autoboxes the result.
 */
package app.di;

import dagger.internal.Factory;

public final class PairSecondIntFactory implements Factory<Integer> {
  private final IntPair pair;

  public PairSecondIntFactory(IntPair pair) {
    this.pair = pair;
  }

  @Override
  public Integer get() {
    return provideInstance(pair);
  }

  public static PairSecondIntFactory create(IntPair pair) {
    return new PairSecondIntFactory(pair);
  }

  public static int provideInstance(IntPair pair) {
    return pair.getSecond();
  }
}
