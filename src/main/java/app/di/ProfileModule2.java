/*
 * Builds the order layer. provideProfileRepository creates an OrderRepository from network,
 * scheduling, preference, Gson and database objects. provideProfileInteractor wraps such a
 * repository with a ProfileInteractor in an OrderInteractor. The module has no fields and creates
 * a new object on each call.
 */
package app.di;

import com.google.gson.Gson;

import order.OrderInteractor;
import prefs.AppPreferences;
import profile.ProfileInteractor;
import orders.OrderRepository;
import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.system.SchedulersProvider;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileModule2 {

    public final OrderInteractor provideProfileInteractor(
            OrderRepository repository,
            ProfileInteractor profileInteractor

    ) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(profileInteractor, "profileInteractor");
        return new OrderInteractor(repository, profileInteractor);
    }

    public final OrderRepository provideProfileRepository(
            EdaApi api,
            SchedulersProvider schedulers,
            AppPreferences prefs,
            Gson gson, AppDatabase database
    ) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(database, "database");
        // Received as api, schedulers, prefs, gson, database, but passed as api, database,
        // schedulers, gson, prefs, which is the order the OrderRepository constructor takes.
        return new OrderRepository(api, database, schedulers, gson, prefs);
    }
}
