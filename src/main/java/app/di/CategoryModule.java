/*
 * Stateless module that builds two objects. One is a CategoryRepository from the API, database and
 * schedulers. The other is a MessageInteractor from that repository plus a ProfileInteractor and a
 * RepositoryInteractor. Each call creates a new object.
 */
package app.di;

import app.category.CategoryRepository;
import message.MessageInteractor;
import profile.ProfileInteractor;
import app.menu.RepositoryInteractor;

import kotlin.jvm.internal.Intrinsics;

import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.system.SchedulersProvider;

public final class CategoryModule {

    public final CategoryRepository provideCategoryRepository(
            EdaApi api,
            AppDatabase database,
            SchedulersProvider schedulers
    ) {
        // If any argument is null, these checks throw before the repository constructor runs.
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        return new CategoryRepository(api, database, schedulers);
    }

    public final MessageInteractor provideCategoryInteractor(
            CategoryRepository repository,
            ProfileInteractor profileInteractor,
            RepositoryInteractor categoryInteractor
    ) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(profileInteractor, "profileInteractor");
        Intrinsics.checkNotNullParameter(categoryInteractor, "categoryInteractor");
        // Arguments go to the MessageInteractor constructor in the same order they arrive.
        return new MessageInteractor(repository, profileInteractor, categoryInteractor);
    }
}
