/*
 * Builds a WorkScheduler from four injected providers through WorkSchedulerModule. create only
 * stores the providers. Every get call reads all four, casts each value to the type the module
 * expects and returns a newly built scheduler, with a null result turned into an error.
 */
package transport.scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

public final class WorkSchedulerFactory implements Factory {
  /**
   * The providers are untyped, so a provider bound to the wrong type fails with a
   * ClassCastException at get time, not when the factory is built.
   */
  private final Provider contextProvider;
  private final Provider eventStoreProvider;
  private final Provider timeProviderProvider;
  private final Provider clockProvider;

  public WorkSchedulerFactory(
      Provider contextProvider,
      Provider eventStoreProvider,
      Provider timeProviderProvider,
      Provider clockProvider) {
    this.contextProvider = contextProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.clockProvider = clockProvider;
  }

  public static WorkSchedulerFactory create(
      Provider contextProvider,
      Provider eventStoreProvider,
      Provider timeProviderProvider,
      Provider clockProvider) {
    return new WorkSchedulerFactory(
        contextProvider, eventStoreProvider, timeProviderProvider, clockProvider);
  }

  public static WorkScheduler provideWorkScheduler(
      Context context, EventStore eventStore, SchedulerConfig timeProvider, Clock clock) {
    // A null from the module is turned into an error carrying this message, so callers never get a
    // null WorkScheduler.
    return (WorkScheduler)
        Preconditions.checkNotNull(
            WorkSchedulerModule.provideWorkScheduler(context, eventStore, timeProvider, clock),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WorkScheduler get() {
    // The arguments follow the module's order: context, event store, time provider, then clock.
    return provideWorkScheduler(
        (Context) contextProvider.get(),
        (EventStore) eventStoreProvider.get(),
        (SchedulerConfig) timeProviderProvider.get(),
        (Clock) clockProvider.get());
  }
}
