package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import repository.DatabaseRepository;
import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.system.SchedulersProvider;

public abstract class RepositoryProviderFactory implements Factory {
    public static DatabaseRepository provideRepository(RepositoryModule module, AppDatabase db, SchedulersProvider schedulersProvider) {
        DatabaseRepository provideRepository = module.repository(db, schedulersProvider);
        return Preconditions.checkNotNullFromProvides(provideRepository);
    }
}
