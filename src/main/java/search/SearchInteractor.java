/*
 * Passes a search query to SearchRepository and returns its Single of matching companies
 * unchanged; nothing is filtered or cached here.
 */
package search;

import io.reactivex.Single;

import java.util.List;

import ru.rallevel.eda.entity.Company;

import repository.SearchRepository;

import kotlin.jvm.internal.Intrinsics;

public final class SearchInteractor {
    private final SearchRepository repository;

    public SearchInteractor(SearchRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }


    public final Single<List<Company>> search(String query) {
        // A null query throws before the repository is called.
        Intrinsics.checkNotNullParameter(query, "query");

        return repository.search(query);
    }
}
