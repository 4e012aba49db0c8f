package repository

import app.mapper.EntityMappersKt
import io.reactivex.Single
import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.model.data.database.AppDatabase
import ru.rallevel.eda.model.system.SchedulersProvider

/** Finds stored companies whose name, kitchens or synonyms contain the query. */
class SearchRepository(
    private val database: AppDatabase,
    private val schedulers: SchedulersProvider
) {

    fun search(query: String): Single<List<Company>> {
        val pattern = "%" + query.trim() + "%"
        return database.getCompanyDao().searchCompanies(pattern, pattern)
            .subscribeOn(schedulers.ioScheduler())
            .map { rows -> rows.map { EntityMappersKt.companyFromDb(it) } }
    }
}
