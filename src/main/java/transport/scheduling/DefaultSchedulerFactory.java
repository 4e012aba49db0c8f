/*
 * Builds a DefaultScheduler from five injected providers. create only stores the providers. Every
 * get call takes one value from each provider and builds a new scheduler, so repeated calls give
 * separate instances unless the object graph caches the result. newInstance builds from direct
 * values, for code that already holds them without providers.
 */
package transport.scheduling;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class DefaultSchedulerFactory implements Factory {
  /**
   * The providers are untyped, and get casts what each returns. A provider bound to the wrong type
   * fails with a ClassCastException only when get is called.
   */
  private final Provider executorProvider;
  private final Provider backendRegistryProvider;
  private final Provider workSchedulerProvider;
  private final Provider eventStoreProvider;
  private final Provider guardProvider;

  public DefaultSchedulerFactory(
      Provider executorProvider,
      Provider backendRegistryProvider,
      Provider workSchedulerProvider,
      Provider eventStoreProvider,
      Provider guardProvider) {
    this.executorProvider = executorProvider;
    this.backendRegistryProvider = backendRegistryProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.guardProvider = guardProvider;
  }

  public static DefaultSchedulerFactory create(
      Provider executorProvider,
      Provider backendRegistryProvider,
      Provider workSchedulerProvider,
      Provider eventStoreProvider,
      Provider guardProvider) {
    return new DefaultSchedulerFactory(
        executorProvider,
        backendRegistryProvider,
        workSchedulerProvider,
        eventStoreProvider,
        guardProvider);
  }

  public static DefaultScheduler newInstance(
      Executor executor,
      BackendRegistry backendRegistry,
      WorkScheduler workScheduler,
      EventStore eventStore,
      SynchronizationGuard synchronizationGuard) {
    return new DefaultScheduler(
        executor, backendRegistry, workScheduler, eventStore, synchronizationGuard);
  }

  @Override
  public DefaultScheduler get() {
    // The arguments follow the constructor's order: executor, backend registry, work scheduler,
    // event store, then guard.
    return newInstance(
        (Executor) executorProvider.get(),
        (BackendRegistry) backendRegistryProvider.get(),
        (WorkScheduler) workSchedulerProvider.get(),
        (EventStore) eventStoreProvider.get(),
        (SynchronizationGuard) guardProvider.get());
  }
}
