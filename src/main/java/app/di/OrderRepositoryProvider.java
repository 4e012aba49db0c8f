/*
 * Static helper that builds an OrderRepository through OrderModule.provideOrderRepository and
 * throws if the module returns null. It holds no providers, so the caller must resolve all six
 * dependencies beforehand. Because the class is abstract, it cannot be instantiated on its own,
 * and only this static method is usable.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

import basicdata.BasicRepository;
import app.repository2.OrderRepository;
import prefs.AppPreferences;
import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.system.SchedulersProvider;

public abstract class OrderRepositoryProvider implements Factory<OrderRepository> {
  public static OrderRepository createOrderRepository(OrderModule module, EdaApi api,
      AppDatabase database, BasicRepository basicRepository, SchedulersProvider schedulers,
      Gson gson, AppPreferences prefs) {
    return Preconditions.checkNotNullFromProvides(module.provideOrderRepository(api, database, basicRepository, schedulers, gson, prefs));
  }
}
