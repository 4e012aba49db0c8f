/*
 * Holds the arguments of one flow: a city id, a user id and a non-null flow key. It also builds
 * the flow's data objects. provideFlowRepository combines the API, database, schedulers,
 * preferences and Gson into a FlowRepository, which provideFlowInteractor then wraps. Separate
 * factory classes read the three values and call these methods, and each provide call creates a
 * new object.
 */
package app.di;

import com.google.gson.Gson;

import interactors.FlowInteractor;
import flowdata.FlowRepository;
import prefs.AppPreferences;
import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.system.SchedulersProvider;
import kotlin.jvm.internal.Intrinsics;

public final class FlowArgs {

    private final int userId;
    private final String flowKey;
    private final int cityId;

    /**
     * The constructor takes cityId, userId, flowKey, which differs from the field order. Both ids
     * are plain ints with no range check, so 0 or negative values pass through unchanged.
     */
    public FlowArgs(int cityId, int userId, String flowKey) {
        Intrinsics.checkNotNullParameter(flowKey, "flowKey");
        this.cityId = cityId;
        this.userId = userId;
        this.flowKey = flowKey;
    }

    public final int getUserId() {
        return userId;
    }

    public final String getFlowKey() {
        return flowKey;
    }

    public final int getCityId() {
        return cityId;
    }

    public final FlowInteractor provideFlowInteractor(
            FlowRepository repository
    ) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        return new FlowInteractor(repository);
    }

    public final FlowRepository provideFlowRepository(
            EdaApi api,
            AppDatabase database,
            SchedulersProvider schedulers,
            AppPreferences prefs,
            Gson gson
    ) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(gson, "gson");
        return new FlowRepository(api, database, schedulers, prefs, gson);
    }


}
