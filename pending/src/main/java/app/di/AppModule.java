package app.di;

import android.content.Context;

import analytics.AnalyticsManagerImpl;
import basicdata.BasicRepository;
import city.CityInteractor;
import citydata.CityRepository;
import common.RepositoryInteractor;
import commondata.Repository;
import location.LocationInteractor;
import platform.ResourceManager;
import platform.SchedulersProviderImpl;
import prefs.AppPreferences;
import ru.rallevel.eda.entity.City;
import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.system.SchedulersProvider;
import ru.rallevel.eda.model.system.analytics.AnalyticsManager;
import ru.rallevel.eda.presentation.global.ScreenNavigator;
import s4.h_2;
import store.PrefsStore;

public final class AppModule {

    private final Context context;

    public AppModule(Context context) {
        h_2.f(context, "context");
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    public final ScreenNavigator provideGlobalHolder() {
        return new ScreenNavigator();
    }

    public final AppPreferences providePrefs() {
        return new AppPreferences(context);
    }

    public final ResourceManager provideResourceManager() {
        return new ResourceManager(context);
    }

    public final SchedulersProvider provideSchedulers() {
        return new SchedulersProviderImpl();
    }

    public final AnalyticsManager provideAnalyticsManager() {
        return new AnalyticsManagerImpl();
    }

    public final PrefsStore providePrefsStore(AppPreferences prefs) {
        h_2.f(prefs, "prefs");
        return new PrefsStore(prefs);
    }

    public final BasicRepository provideOrderRepository(EdaApi api,
                                                        AppDatabase database,
                                                        SchedulersProvider schedulers, AppPreferences prefs) {
        h_2.f(api, "api");
        h_2.f(database, "database");
        h_2.f(schedulers, "schedulers");
        h_2.f(prefs, "prefs");
        return new BasicRepository(api, database, prefs, schedulers);
    }


    public final RepositoryInteractor provideRepositoryInteractor(Repository repository) {
        h_2.f(repository, "repository");
        return new RepositoryInteractor(repository);
    }

    public final Repository provideRepository(EdaApi api,
                                              AppDatabase database,
                                              SchedulersProvider schedulers, AppPreferences prefs) {
        h_2.f(api, "api");
        h_2.f(database, "database");
        h_2.f(schedulers, "schedulers");
        h_2.f(prefs, "prefs");
        return new Repository(api, database, schedulers, prefs);
    }

    /********************* for location city ********************/
    public final City provideCity(AppPreferences prefs) {
        h_2.f(prefs, "prefs");
        return new City(51, prefs.getCityName());
    }

    public final CityInteractor provideLocationInteractor(CityRepository repository,
                                                          LocationInteractor locationInteractor) {
        h_2.f(repository, "repository");
        h_2.f(locationInteractor, "locationInteractor");
        return new CityInteractor(repository, locationInteractor);
    }
}
