/*
 * Holds three values fixed at construction: a retry count, a timeout in milliseconds and a flow
 * key. It also builds the app.dish DishRepository from the API, database and schedulers, and a
 * FlowInteractor over that repository. Separate factories read each value through the getters.
 */
package app.di;

import app.dish.DishRepository;
import app.dish2.FlowInteractor;

import kotlin.jvm.internal.Intrinsics;

import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.system.SchedulersProvider;

public final class FlowModule {

    private final int maxRetries;
    private final int timeoutMs;
    private final String flowKey;

    /**
     * Only flowKey is null-checked. The two ints take any value, including zero or negatives,
     * because nothing here validates them.
     */
    public FlowModule(int maxRetries, int timeoutMs, String flowKey) {
        Intrinsics.checkNotNullParameter(flowKey, "flowKey");
        this.maxRetries = maxRetries;
        this.timeoutMs = timeoutMs;
        this.flowKey = flowKey;
    }

    public final int getTimeoutMs() {
        return timeoutMs;
    }

    public final int getMaxRetries() {
        return maxRetries;
    }

    public final String getFlowKey() {
        return flowKey;
    }

    public final FlowInteractor provideFlowInteractor(DishRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        return new FlowInteractor(repository);
    }

    public final DishRepository provideFlowRepository(
            EdaApi api,
            AppDatabase database,
            SchedulersProvider schedulers
    ) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        // Unlike the repository-package DishRepository, this one also receives the API client.
        return new DishRepository(api, database, schedulers);
    }
}
