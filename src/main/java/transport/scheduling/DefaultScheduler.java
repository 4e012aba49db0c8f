/*
 * Schedules one transport event off the caller's thread. On the executor, it looks up the backend
 * for the context's b() value and passes the event through that backend's a. Inside the guard's b
 * block, it then hands the result to the event store and the work scheduler. Each path reports to
 * callback.a: null after success, or an exception when the backend is missing or any step throws.
 */
package transport.scheduling;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.Scheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class DefaultScheduler implements Scheduler {
  /**
   * The logger is named after TransportRuntime, so its warnings appear under that class name, not
   * this one.
   */
  private static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());

  private final Executor executor;
  private final BackendRegistry backendRegistry;
  private final WorkScheduler workScheduler;
  private final EventStore eventStore;
  private final SynchronizationGuard synchronizationGuard;

  public DefaultScheduler(
      Executor executor,
      BackendRegistry backendRegistry,
      WorkScheduler workScheduler,
      EventStore eventStore,
      SynchronizationGuard synchronizationGuard) {
    this.executor = executor;
    this.backendRegistry = backendRegistry;
    this.workScheduler = workScheduler;
    this.eventStore = eventStore;
    this.synchronizationGuard = synchronizationGuard;
  }

  @Override
  public void schedule(TransportContext transportContext, EventInternal eventInternal, TransportScheduleCallback callback) {
    // The call returns at once, and the lookup, storing and reporting all run later on the
    // executor. A caller learns the outcome only through the callback.
    executor.execute(
        () -> {
          try {
            TransportBackend backend = backendRegistry.get(transportContext.getBackendName());
            // A missing backend is reported to the callback as an IllegalArgumentException rather
            // than thrown, and nothing is stored.
            if (backend == null) {
              String message =
                  String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
              logger.warning(message);
              callback.onSchedule(new IllegalArgumentException(message));
            } else {
              final EventInternal transformedEvent = backend.decorate(eventInternal);
              // The store call and the work-scheduler call run together inside one guarded block.
              // The lambda returns null only because the block must return a value.
              synchronizationGuard.runCriticalSection(() -> {
                eventStore.persist(transportContext, transformedEvent);
                workScheduler.schedule(transportContext, 1);
                return null;
              });
              // Success is reported only after the guarded block returns without throwing.
              callback.onSchedule(null);
            }
          } catch (Exception ex) {
            // This catch covers lookup, transform and the guarded block. Each exception is logged
            // by its message and passed to the callback, so none escapes the executor task.
            logger.warning("Error scheduling event " + ex.getMessage());
            callback.onSchedule(ex);
          }
        });
  }
}
