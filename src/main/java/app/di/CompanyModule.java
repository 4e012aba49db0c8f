/*
 * Stateless module that makes a DishRepository from only the database and schedulers, with no API
 * client, and an ActionInteractor that wraps such a repository.
 */
package app.di;

import interactor.ActionInteractor;
import repository.DishRepository;

import kotlin.jvm.internal.Intrinsics;

import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.system.SchedulersProvider;

public final class CompanyModule {

    public final DishRepository provideCompanyRepository(
            AppDatabase database,
            SchedulersProvider schedulers
    ) {
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        return new DishRepository(database, schedulers);
    }

    public final ActionInteractor provideCompanyInteractor(DishRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        // A null repository has already thrown on the line above, so the interactor always gets a
        // real one.
        return new ActionInteractor(repository);
    }
}
