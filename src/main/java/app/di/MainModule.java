/*
 * Builds the cart layer. provideMainRepository creates a CartRepository from the API, database,
 * schedulers, Gson and preferences. provideMainInteractor wraps such a repository, together with
 * location, profile and resource objects, in a CartInteractor. The module has no fields, so
 * results depend only on the arguments, and every call creates a new object once each argument
 * passes Kotlin's non-null check.
 */
package app.di;

import com.google.gson.Gson;

import app.checkout.CartInteractor;
import app.repository.CartRepository;
import P6.LocationInteractor;
import resources.ResourceManager;
import prefs.AppPreferences;
import profile.ProfileInteractor;
import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.system.SchedulersProvider;
import kotlin.jvm.internal.Intrinsics;

public final class MainModule {

    public final CartInteractor provideMainInteractor(
            CartRepository repository,
            LocationInteractor locationInteractor,
            ProfileInteractor profileInteractor, ResourceManager resourceManager
    ) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(locationInteractor, "locationInteractor");
        Intrinsics.checkNotNullParameter(profileInteractor, "profileInteractor");
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        return new CartInteractor(repository, locationInteractor, profileInteractor, resourceManager);
    }

    public final CartRepository provideMainRepository(
            EdaApi api,
            AppDatabase database,
            SchedulersProvider schedulers,
            Gson gson,
            AppPreferences prefs
    ) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        // The arguments are forwarded in the order received. A null in any of them has already
        // failed above with that parameter's name.
        return new CartRepository(api, database, schedulers, gson, prefs);
    }
}
