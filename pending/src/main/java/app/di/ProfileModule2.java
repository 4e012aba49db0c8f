package app.di;

import com.google.gson.Gson;

import order.OrderInteractor;
import prefs.AppPreferences;
import profile.ProfileInteractor;
import profiledata.ProfileRepository2;
import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.system.SchedulersProvider;
import s4.h_2;

public final class ProfileModule2 {

    public final OrderInteractor provideProfileInteractor(
            ProfileRepository2 repository,
            ProfileInteractor profileInteractor

    ) {
        h_2.f(repository, "repository");
        h_2.f(profileInteractor, "profileInteractor");
        return new OrderInteractor(repository, profileInteractor);
    }

    public final ProfileRepository2 provideProfileRepository(
            EdaApi api,
            SchedulersProvider schedulers,
            AppPreferences prefs,
            Gson gson, AppDatabase database
    ) {
        h_2.f(api, "api");
        h_2.f(schedulers, "schedulers");
        h_2.f(prefs, "prefs");
        h_2.f(gson, "gson");
        h_2.f(database, "database");
        return new ProfileRepository2(api, schedulers, prefs, gson, database);
    }
}
