/*
 * Static provider that asks RepositoryModule for a SearchRepository built from the database and
 * schedulers.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import repository.SearchRepository;
import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.system.SchedulersProvider;

public abstract class RepositoryProviderFactory implements Factory {
    public static SearchRepository provideRepository(RepositoryModule module, AppDatabase db, SchedulersProvider schedulersProvider) {
        SearchRepository provideRepository = module.repository(db, schedulersProvider);
        // Throws NullPointerException if the module returns null, so callers never receive null.
        return Preconditions.checkNotNullFromProvides(provideRepository);
    }
}
