/*
 * Builds the graph's WorkScheduler as a new WorkSchedulerImpl from the context, the event store
 * and the time provider, once per call.
 */
package transport.scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;

public abstract class WorkSchedulerModule {

  static WorkScheduler provideWorkScheduler(
      Context context,
      EventStore eventStore,
      SchedulerConfig timeProvider,
      Clock clock
  ) {
    return new JobInfoScheduler(context, eventStore, timeProvider);
  }
}
