package app.category

import io.reactivex.Completable
import io.reactivex.Single
import ru.rallevel.eda.entity.Toggle
import ru.rallevel.eda.entity.response.ItemResponse
import ru.rallevel.eda.model.data.database.AppDatabase
import ru.rallevel.eda.model.data.database.entity.ReviewDb
import ru.rallevel.eda.model.data.server.EdaApi
import ru.rallevel.eda.model.system.SchedulersProvider

/**
 * The data behind push messages and the main screen's notices (MessageInteractor's repository):
 * the pushed dish, whether a pushed company is in the catalogue, the pending order reviews and
 * the feature toggles.
 */
class CategoryRepository(
    private val api: EdaApi,
    private val database: AppDatabase,
    private val schedulers: SchedulersProvider
) {

    fun loadItem(dishId: Int): Single<ItemResponse> = api.getDishInfo(dishId).subscribeOn(schedulers.ioScheduler())

    fun hasCompany(companyId: Int): Single<Boolean> =
        database.getCompanyDao().getCompany(companyId).subscribeOn(schedulers.ioScheduler())

    /** The reviews still to be asked for, oldest first. */
    fun loadReviews(): Single<List<ReviewDb>> =
        database.getReviewDao().getReviews().subscribeOn(schedulers.ioScheduler())

    /** Remembers that the order can be reviewed; an order already remembered is kept as it is. */
    fun addReview(orderId: Int, companyId: Int): Completable =
        Completable.fromAction { database.getReviewDao().insertReview(ReviewDb(orderId, companyId)) }
            .subscribeOn(schedulers.ioScheduler())

    fun loadToggles(): Single<List<Toggle>> = api.getToggles().subscribeOn(schedulers.ioScheduler())
}
