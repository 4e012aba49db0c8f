/*
 * Carries the phone number and flow key of an authorization step and builds the objects that step
 * needs. First an ApiDataSource is built from the API, schedulers, Gson and preferences, then an
 * AuthInteractor wraps that data source. Both strings must be non-null at construction and are
 * exposed only through getters. The provide methods create new objects on each call.
 */
package app.di;

import com.google.gson.Gson;

import auth.AuthInteractor;
import authdata.ApiDataSource;
import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.system.SchedulersProvider;
import prefs.AppPreferences;
import kotlin.jvm.internal.Intrinsics;

/**
 * Параметры авторизации.
 */
public final class AuthParams {

    private String phone;
    private final String flowKey;

    public AuthParams(
            String phone,
            String flowKey
    ) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(flowKey, "flowKey");
        this.phone = phone;
        this.flowKey = flowKey;
    }

    public final String getFlowKey() {
        return flowKey;
    }

    public final String getPhone() {
        return phone;
    }

    public final AuthInteractor provideAuthInteractor(
            ApiDataSource repository
    ) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        return new AuthInteractor(repository);
    }

    /**
     * Arguments go to ApiDataSource in the order received. The result is the type
     * provideAuthInteractor expects as its repository.
     */
    public final ApiDataSource provideAuthRepository(
                                                          EdaApi api,
                                                          SchedulersProvider schedulers,
                                                          Gson gson, AppPreferences prefs
    ) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        return new ApiDataSource(api, schedulers, gson, prefs);
    }
}
