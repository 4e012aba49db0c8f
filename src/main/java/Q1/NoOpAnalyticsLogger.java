package Q1;

import P1.Logger;

import android.os.Bundle;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;

public class NoOpAnalyticsLogger implements AnalyticsEventLogger {

  @Override
  public void logEvent(String eventName, Bundle parameters) {
    Logger.getLogger().debug("Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
  }
}
