package app.di;

import app.cart.CartRepository;
import app.checkout.CartInteractor;
import app.company.repository.CityRepository;
import app.orders.MyOrdersInteractor;
import app.prefs.AppPreferences;
import app.profile.ProfileInteractor;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.system.SchedulersProvider;

public final class CartModule {

    public final CartRepository provideCartRepository(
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
        return new CartRepository(api, database, schedulers, gson, prefs);
    }

    public final MyOrdersInteractor provideCartInteractor(
            CartRepository repository,
            ProfileInteractor profileInteractor,
            CartInteractor cartInteractor,
            CityRepository companyRepository
    ) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(profileInteractor, "profileInteractor");
        Intrinsics.checkNotNullParameter(cartInteractor, "cartInteractor");
        Intrinsics.checkNotNullParameter(companyRepository, "companyRepository");
        return new MyOrdersInteractor(repository, profileInteractor, cartInteractor, companyRepository);
    }
}
