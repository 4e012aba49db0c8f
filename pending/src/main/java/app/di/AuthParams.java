package app.di;

import com.google.gson.Gson;

import auth.AuthInteractor;
import authdata.ApiDataSource;
import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.system.SchedulersProvider;
import prefs.AppPreferences;
import s4.h_2;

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
        h_2.f(phone, "phone");
        h_2.f(flowKey, "flowKey");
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
        h_2.f(repository, "repository");
        return new AuthInteractor(repository);
    }

    public final ApiDataSource provideAuthRepository(
                                                          EdaApi api,
                                                          SchedulersProvider schedulers,
                                                          Gson gson, AppPreferences prefs
    ) {
        h_2.f(api, "api");
        h_2.f(schedulers, "schedulers");
        h_2.f(gson, "gson");
        h_2.f(prefs, "prefs");
        return new ApiDataSource(api, schedulers, gson, prefs);
    }
}
