/*
 * Supplies the TimeProvider by wrapping the given Clock with TimeProvider.forClock.
 */
package transport.scheduling;

import com.google.android.datatransport.runtime.time.Clock;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

public abstract class ClockModule {

  static SchedulerConfig provideClockFactory(Clock clock) {
    return SchedulerConfig.getDefault(clock);
  }
}
