/*
 * Immutable wrapper holding one int that is fixed at construction.
 */
package app.di;

public final class IntHolder {
  private final int value;

  public IntHolder(int value) {
    this.value = value;
  }

  public final int getValue() {
    return value;
  }
}
