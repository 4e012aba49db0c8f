/*
 * Lets the splash screen go once the first frame is ready, adding no extra delay.
 */
package app.res;

import androidx.core.splashscreen.SplashScreen;

/**
 * A condition that never keeps the splash screen on screen.
 */
public final class SplashKeepOnScreenCondition implements SplashScreen.KeepOnScreenCondition {
  @Override
  public boolean shouldKeepOnScreen() {
    return false;
  }
}
