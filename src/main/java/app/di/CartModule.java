/*
 * Supplies the two order-side objects. One is an OrderRepository built from the API, database,
 * schedulers, Gson and preferences. The other is a MyOrdersInteractor that wraps such a repository
 * together with profile, cart and city collaborators. The module holds no state, so each call
 * makes a new object.
 */
package app.di;

import orders.OrderRepository;
import app.checkout.CartInteractor;
import repository.CityRepository;
import checkout.MyOrdersInteractor;
import prefs.AppPreferences;
import profile.ProfileInteractor;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.system.SchedulersProvider;

public final class CartModule {

    public final OrderRepository provideCartRepository(
            EdaApi api,
            AppDatabase database,
            SchedulersProvider schedulers,
            Gson gson,
            AppPreferences prefs
    ) {
        // Any null argument throws here, before a repository is built.
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        return new OrderRepository(api, database, schedulers, gson, prefs);
    }

    public final MyOrdersInteractor provideCartInteractor(
            OrderRepository repository,
            ProfileInteractor profileInteractor,
            CartInteractor cartInteractor,
            CityRepository companyRepository
    ) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(profileInteractor, "profileInteractor");
        Intrinsics.checkNotNullParameter(cartInteractor, "cartInteractor");
        Intrinsics.checkNotNullParameter(companyRepository, "companyRepository");
        // The CityRepository received as companyRepository goes to the constructor in fourth
        // position, matching the order of the parameters.
        return new MyOrdersInteractor(repository, profileInteractor, cartInteractor, companyRepository);
    }
}
