/*
 * Dagger factory for OrderRepository. get() pulls the API, database, schedulers, Gson and
 * preferences from five providers and passes them, with the stored CartModule, to the module's
 * provideCartRepository. Nothing is cached here, so every get() makes one get() on each provider
 * and one module call.
 */
package app.di;

import orders.OrderRepository;
import prefs.AppPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.system.SchedulersProvider;

public final class CartRepositoryFactory implements Factory<OrderRepository> {
  private final CartModule module;

  private final Provider<EdaApi> apiProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Preferences provider; its value is the fifth module argument, after Gson.
   */
  private final Provider<AppPreferences> prefsProvider;

  public CartRepositoryFactory(CartModule module, Provider<EdaApi> apiProvider,
      Provider<AppDatabase> databaseProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<Gson> gsonProvider, Provider<AppPreferences> prefsProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
    this.schedulersProvider = schedulersProvider;
    this.gsonProvider = gsonProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public OrderRepository get() {
    // Providers are read left to right. If one throws, the later ones are never asked and no
    // repository is built.
    return provideCartRepository(module, apiProvider.get(), databaseProvider.get(), schedulersProvider.get(), gsonProvider.get(), prefsProvider.get());
  }

  public static CartRepositoryFactory create(CartModule module, Provider<EdaApi> apiProvider,
      Provider<AppDatabase> databaseProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<Gson> gsonProvider, Provider<AppPreferences> prefsProvider) {
    // Static twin of the constructor; it only stores its arguments and calls none of them.
    return new CartRepositoryFactory(module, apiProvider, databaseProvider, schedulersProvider, gsonProvider, prefsProvider);
  }

  public static OrderRepository provideCartRepository(CartModule instance, EdaApi api,
      AppDatabase database, SchedulersProvider schedulers, Gson gson, AppPreferences prefs) {
    // Dagger's null check turns a null module result into a NullPointerException, so null never
    // reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideCartRepository(api, database, schedulers, gson, prefs));
  }
}
