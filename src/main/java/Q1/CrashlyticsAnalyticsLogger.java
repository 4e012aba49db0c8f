/*
 * Forwards each Crashlytics event and its parameters to the Firebase Analytics connector under the
 * fixed origin "clx", one call per event, with nothing buffered.
 */
package Q1;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;

public class CrashlyticsAnalyticsLogger implements AnalyticsEventLogger {

  private final AnalyticsConnector connector;

  public CrashlyticsAnalyticsLogger(AnalyticsConnector connector) {
    this.connector = connector;
  }

  @Override
  public void logEvent(String eventName, Bundle parameters) {
    connector.logEvent("clx", eventName, parameters);
  }
}
