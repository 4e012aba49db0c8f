package app.di;

import com.google.gson.Gson;

import app.checkout.CartInteractor;
import cartdata.CartRepository;
import location.LocationInteractor;
import platform.ResourceManager;
import prefs.AppPreferences;
import profile.ProfileInteractor;
import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.system.SchedulersProvider;
import s4.h_2;

public final class MainModule {

    public final CartInteractor provideMainInteractor(
            CartRepository repository,
            LocationInteractor locationInteractor,
            ProfileInteractor profileInteractor, ResourceManager resourceManager
    ) {
        h_2.f(repository, "repository");
        h_2.f(locationInteractor, "locationInteractor");
        h_2.f(profileInteractor, "profileInteractor");
        h_2.f(resourceManager, "resourceManager");
        return new CartInteractor(repository, locationInteractor, profileInteractor, resourceManager);
    }

    public final CartRepository provideMainRepository(
            EdaApi api,
            AppDatabase database,
            SchedulersProvider schedulers,
            Gson gson,
            AppPreferences prefs
    ) {
        h_2.f(api, "api");
        h_2.f(database, "database");
        h_2.f(schedulers, "schedulers");
        h_2.f(gson, "gson");
        h_2.f(prefs, "prefs");
        return new CartRepository(api, database, schedulers, gson, prefs);
    }
}
