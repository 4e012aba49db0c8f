/*
 * Yields a TimeProvider for the graph. Every get call reads the clock provider again and wraps
 * that clock through ClockModule.
 */
package transport.scheduling;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

public final class ClockFactory implements Factory {
  private final Provider clockProvider;

  public ClockFactory(Provider clockProvider) {
    this.clockProvider = clockProvider;
  }

  public static SchedulerConfig provideTimeProvider(Clock clock) {
    // If the module method returns null, this check raises an error with the given message instead
    // of returning it.
    return (SchedulerConfig)
        Preconditions.checkNotNull(
            ClockModule.provideClockFactory(clock), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClockFactory create(Provider clockProvider) {
    return new ClockFactory(clockProvider);
  }

  @Override
  public SchedulerConfig get() {
    return provideTimeProvider((Clock) clockProvider.get());
  }
}
