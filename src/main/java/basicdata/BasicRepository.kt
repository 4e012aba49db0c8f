package basicdata

import io.reactivex.Single
import prefs.AppPreferences
import ru.rallevel.eda.entity.Basic
import ru.rallevel.eda.entity.ServerError
import ru.rallevel.eda.model.data.database.AppDatabase
import ru.rallevel.eda.model.data.server.EdaApi
import ru.rallevel.eda.model.system.SchedulersProvider

/** The city's catalogue (kitchens, categories, companies, rating scale): downloaded and stored in the database. */
class BasicRepository(
    private val api: EdaApi,
    private val database: AppDatabase,
    private val prefs: AppPreferences,
    private val schedulers: SchedulersProvider
) {

    fun getBasic(cityId: Int): Single<Basic> =
        api.getBasic(cityId)
            .subscribeOn(schedulers.ioScheduler())
            .map { basic ->
                if (basic.result != "ok") throw ServerError("server error")
                database.getBasicDao().insertBasic(basic)
                prefs.cityId = cityId
                basic
            }
}
