package app.di;

import com.google.gson.Gson;

import flow.FlowInteractor;
import flowdata.FlowRepository;
import prefs.AppPreferences;
import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.system.SchedulersProvider;
import s4.h_2;

public final class FlowArgs {

    private final int userId;
    private final String flowKey;
    private final int cityId;

    public FlowArgs(int cityId, int userId, String flowKey) {
        h_2.f(flowKey, "flowKey");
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
        h_2.f(repository, "repository");
        return new FlowInteractor(repository);
    }

    public final FlowRepository provideFlowRepository(
            EdaApi api,
            AppDatabase database,
            SchedulersProvider schedulers,
            AppPreferences prefs,
            Gson gson
    ) {
        h_2.f(api, "api");
        h_2.f(database, "database");
        h_2.f(schedulers, "schedulers");
        h_2.f(prefs, "prefs");
        h_2.f(gson, "gson");
        return new FlowRepository(api, database, schedulers, prefs, gson);
    }


}
