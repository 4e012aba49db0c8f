/*
 * Supplies the TimeProvider by wrapping the given Clock with TimeProvider.forClock.
 */
package transport.scheduling;

import com.google.android.datatransport.runtime.time.Clock;

import jobscheduling.TimeProvider;

public abstract class ClockModule {

  static TimeProvider provideClockFactory(Clock clock) {
    return TimeProvider.forClock(clock);
  }
}
