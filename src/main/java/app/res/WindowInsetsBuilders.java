/*
 * Creates a fresh, empty WindowInsets builder on every call.
 */
package app.res;

import android.view.WindowInsets;

public abstract class WindowInsetsBuilders {
  public static WindowInsets.Builder newBuilder() {
    return new WindowInsets.Builder();
  }
}
