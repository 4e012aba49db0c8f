/*
 * Builds the graph's WorkScheduler as a new WorkSchedulerImpl from the context, the event store
 * and the time provider, once per call.
 */
package transport.scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

import jobscheduling.TimeProvider;

import jobscheduling.WorkSchedulerImpl;

public abstract class WorkSchedulerModule {

  static WorkScheduler provideWorkScheduler(
      Context context,
      EventStore eventStore,
      TimeProvider timeProvider,
      Clock clock
  ) {
    return new WorkSchedulerImpl(context, eventStore, timeProvider);
  }
}
