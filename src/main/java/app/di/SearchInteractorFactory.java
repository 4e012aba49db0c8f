package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import repository.SearchRepository;

import search.SearchInteractor;

public abstract class SearchInteractorFactory implements Factory<SearchInteractor> {
    public static SearchInteractor provideSearchInteractor(RepositoryModule module, SearchRepository repository) {
        return Preconditions.checkNotNullFromProvides(module.provideSearchInteractor(repository));
    }
}
