/*
 * Reads a stored company by id and yields only its Action as a Single. The company DAO query is
 * subscribed on the computation scheduler, its CompanyWithWorkTimesAndPhones row is converted to a
 * Company by companyFromDb, and the Action is then taken from that Company. No observeOn is
 * applied, so callers choose the thread they observe on.
 */
package repository;

import app.mapper.EntityMappersKt;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

import ru.rallevel.eda.entity.Action;
import ru.rallevel.eda.entity.Company;
import ru.rallevel.eda.model.data.database.AppDatabase;
import ru.rallevel.eda.model.data.database.entity.CompanyWithWorkTimesAndPhones;
import ru.rallevel.eda.model.system.SchedulersProvider;

import kotlin.jvm.internal.Intrinsics;

public final class DishRepository {
    private final AppDatabase database;
    private final SchedulersProvider schedulers;

    public DishRepository(AppDatabase database, SchedulersProvider schedulers) {
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        this.database = database;
        this.schedulers = schedulers;
    }

    private static final Company getCompanyAction$lambda$0(CompanyWithWorkTimesAndPhones it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return EntityMappersKt.companyFromDb(it);
    }

    /**
     * Adapter that forwards p0 to the wrapped function; lambda$0 and lambda$2 hold the actual
     * conversions.
     */
    private static final Company getCompanyAction$lambda$1(Function1<Object, Company>  function, Object p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Company invoke = function.invoke(p0);
        return invoke;
    }

    private static final Action getCompanyAction$lambda$2(Company it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Action action = it.getAction();
        Intrinsics.checkNotNull(action);
        return action;
    }

    private static final Action getCompanyAction$lambda$3(Function1<Object, Action>  function, Object p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Action invoke = function.invoke(p0);
        return invoke;
    }

    /**
     * Two map steps run in order: row to Company, then Company to Action. An error from the query
     * or from either step ends the Single with that error.
     */
    public final Single getCompanyAction(int id) {
        Single single = this.database.getCompanyDao().getCompanyInfo(id)
                .subscribeOn(this.schedulers.computationScheduler());
        Function1<Object, Company> function = phones -> getCompanyAction$lambda$0((CompanyWithWorkTimesAndPhones) phones);
        Single single1 = single.map(o -> getCompanyAction$lambda$1(function, o));
        Function1<Object, Action> function1 = company -> getCompanyAction$lambda$2((Company) company);
        Single single2 = single1.map(o -> getCompanyAction$lambda$3(function1, o));
        Intrinsics.checkNotNullExpressionValue(single2, "map(...)");
        return single2;
    }
}
