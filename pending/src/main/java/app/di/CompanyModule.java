package app.di;

import app.company.CompanyInteractor;
import app.company.repository.CompanyRepository;

import kotlin.jvm.internal.Intrinsics;

import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.system.SchedulersProvider;

public final class CompanyModule {

    public final CompanyRepository provideCompanyRepository(
            AppDatabase database,
            SchedulersProvider schedulers
    ) {
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        return new CompanyRepository(database, schedulers);
    }

    public final CompanyInteractor provideCompanyInteractor(CompanyRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        return new CompanyInteractor(repository);
    }
}
