/*
 * Discards every event and only writes a debug line saying it was skipped because Firebase
 * Analytics is absent.
 */
package Q1;

import com.google.firebase.crashlytics.internal.Logger;

import android.os.Bundle;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;

public class NoOpAnalyticsLogger implements AnalyticsEventLogger {

  @Override
  public void logEvent(String eventName, Bundle parameters) {
    Logger.getLogger().d("Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
  }
}
