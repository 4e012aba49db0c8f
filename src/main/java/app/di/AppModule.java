/*
 * Holds the application Context and builds the app-wide objects that injection factories request:
 * navigation, preferences, resources, schedulers, analytics, repositories and interactors. Each
 * provide method constructs a new object on every call, so sharing one instance is left to whoever
 * calls it. Methods that take arguments first reject null ones with Kotlin's
 * checkNotNullParameter, then pass them to constructors, sometimes in a different order than
 * received. The Context given at construction is the only state and feeds the preference and
 * resource objects.
 */
package app.di;

import android.content.Context;

import analytics.AnalyticsManagerImpl;
import basicdata.BasicRepository;
import app.delivery.CompanyInteractor;
import repository.CityRepository;
import app.menu.RepositoryInteractor;
import commondata.Repository;
import P6.LocationInteractor;
import resources.ResourceManager;
import platform.SchedulersProviderImpl;
import prefs.AppPreferences;
import ru.rallevel.eda.entity.City;
import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.system.SchedulersProvider;
import ru.rallevel.eda.model.system.analytics.AnalyticsManager;
import ru.rallevel.eda.presentation.global.ScreenNavigator;
import kotlin.jvm.internal.Intrinsics;
import store.PrefsStore;

public final class AppModule {

    /**
     * This is the only field. providePrefs, provideResourceManager and getContext all use it, so
     * every preferences and resource object built here shares this one Context.
     */
    private final Context context;

    public AppModule(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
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
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        return new PrefsStore(prefs);
    }

    /**
     * Returns a BasicRepository. Parameters arrive as api, database, schedulers, prefs, but the
     * constructor takes prefs before schedulers. Keep this mapping when editing either signature.
     */
    public final BasicRepository provideOrderRepository(EdaApi api,
                                                        AppDatabase database,
                                                        SchedulersProvider schedulers, AppPreferences prefs) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        return new BasicRepository(api, database, prefs, schedulers);
    }


    public final RepositoryInteractor provideRepositoryInteractor(Repository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        return new RepositoryInteractor(repository);
    }

    /**
     * Takes the same inputs as provideOrderRepository, but passes them on in the order received,
     * with schedulers before prefs.
     */
    public final Repository provideRepository(EdaApi api,
                                              AppDatabase database,
                                              SchedulersProvider schedulers, AppPreferences prefs) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        return new Repository(api, database, schedulers, prefs);
    }

    /********************* for location city ********************/
    public final City provideCity(AppPreferences prefs) {
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        // Builds a City whose first argument is always the constant 51. Its name is read from
        // preferences at call time, so each call reflects the currently stored name.
        return new City(51, prefs.getCityName());
    }

    /**
     * Returns a CompanyInteractor that wraps the city repository and the location interactor, in
     * that order.
     */
    public final CompanyInteractor provideLocationInteractor(CityRepository repository,
                                                          LocationInteractor locationInteractor) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(locationInteractor, "locationInteractor");
        return new CompanyInteractor(repository, locationInteractor);
    }
}
