package app.di;

import kotlin.jvm.internal.Intrinsics;

import repository.SearchRepository;

import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.system.SchedulersProvider;

import search.SearchInteractor;

/**
 * The company search: SearchRepository over the local catalogue and the SearchInteractor on it.
 */
public final class RepositoryModule {

    public final SearchRepository repository(AppDatabase database, SchedulersProvider schedulers) {
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        return new SearchRepository(database, schedulers);
    }

    public final SearchInteractor provideSearchInteractor(SearchRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        return new SearchInteractor(repository);
    }
}
