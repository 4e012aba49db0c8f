/*
 * Builds the profile objects with plain constructor calls: a ProfileRepository2 from the API,
 * preferences, schedulers and database, and a ProfileInteractor that wraps a given repository. The
 * repository must therefore exist before the interactor.
 */
package app.di;

import prefs.AppPreferences;
import ru.rallevel.eda.model.data.database.AppDatabase;
import profile.ProfileInteractor;
import profiledata.ProfileRepository2;
import ru.rallevel.eda.model.data.server.EdaApi;
import ru.rallevel.eda.model.system.SchedulersProvider;

public final class ProfileModule3 {
    public final ProfileRepository2 provideProfileRepository(EdaApi api, AppPreferences prefs, SchedulersProvider schedulers, AppDatabase database) {
        return new ProfileRepository2(api, prefs, schedulers, database);
    }

    public final ProfileInteractor provideProfileInteractor(ProfileRepository2 repository) {
        return new ProfileInteractor(repository);
    }
}
