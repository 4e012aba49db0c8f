/*
 * Supplies the first int of a fixed IntPair as an Integer binding. get() reads it through the
 * static helper and autoboxes the result.
 */
package app.di;

import dagger.internal.Factory;

public final class PairFirstIntFactory implements Factory<Integer> {
  private final IntPair pair;

  public PairFirstIntFactory(IntPair pair) {
    this.pair = pair;
  }

  @Override
  public Integer get() {
    return provideInstance(pair);
  }

  public static PairFirstIntFactory create(IntPair pair) {
    return new PairFirstIntFactory(pair);
  }

  public static int provideInstance(IntPair pair) {
    return pair.getFirst();
  }
}
