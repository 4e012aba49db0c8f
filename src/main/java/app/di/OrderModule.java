/*
 * Builds the order-side objects with direct constructor calls. An OrderRepository is made from the
 * API, the database, a BasicRepository, the schedulers, Gson and preferences. A SearchViewModel is
 * made from that repository together with the profile and location interactors, so the repository
 * has to exist first. Each call creates a new object.
 */
package app.di;

import app.search.SearchViewModel;

import com.google.gson.Gson;

import basicdata.BasicRepository;
import P6.LocationInteractor;
import app.repository2.OrderRepository;
import prefs.AppPreferences;
import profile.ProfileInteractor;
import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.system.SchedulersProvider;

public final class OrderModule {
    public final SearchViewModel provideOrderInteractor(OrderRepository repository, ProfileInteractor profileInteractor, LocationInteractor locationInteractor) {
        return new SearchViewModel(repository, profileInteractor, locationInteractor);
    }

    public final OrderRepository provideOrderRepository(EdaApi api, AppDatabase database, BasicRepository basicRepository, SchedulersProvider schedulers, Gson gson, AppPreferences prefs) {
        return new OrderRepository(api, database, basicRepository, schedulers, gson, prefs);
    }
}
