package flowdata

import app.mapper.EntityMappersKt
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import prefs.AppPreferences
import ru.rallevel.eda.BuildConfig
import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.entity.OrderRating
import ru.rallevel.eda.entity.ServerError
import ru.rallevel.eda.entity.request.ReviewRequest
import ru.rallevel.eda.entity.response.ServerResponse
import ru.rallevel.eda.model.data.database.AppDatabase
import ru.rallevel.eda.model.data.database.entity.ReviewDb
import ru.rallevel.eda.model.data.server.EdaApi
import ru.rallevel.eda.model.system.SchedulersProvider

/** The order review's data: the company, the rating scale with its tags, the stored review, and sending it. */
class FlowRepository(
    private val api: EdaApi,
    private val database: AppDatabase,
    private val schedulers: SchedulersProvider,
    private val prefs: AppPreferences,
    private val gson: Gson
) {

    fun loadCompany(companyId: Int): Single<Company> =
        database.getCompanyDao().getCompanyInfo(companyId)
            .subscribeOn(schedulers.ioScheduler())
            .map { EntityMappersKt.companyFromDb(it) }

    fun loadOrderRatings(): Single<List<OrderRating>> =
        database.getOrderRatingDao().getOrderRatings()
            .subscribeOn(schedulers.ioScheduler())
            .map { rows -> rows.map { EntityMappersKt.orderRatingFromDb(it) } }

    fun loadReview(orderId: Int): Single<List<ReviewDb>> =
        database.getReviewDao().getReview(orderId).subscribeOn(schedulers.ioScheduler())

    /** Sends the review and keeps it locally; a refusal comes as ServerError with the server's words. */
    fun sendReview(companyId: Int, orderId: Int, text: String, rate: Int, tagIds: List<Int>): Single<ServerResponse> {
        val request = ReviewRequest(companyId, orderId, text, prefs.phone.orEmpty(), BuildConfig.VERSION_CODE.toString(), OS, rate, tagIds)
        return api.addReview(gson.toJson(request))
            .subscribeOn(schedulers.ioScheduler())
            .map { response ->
                if (response.result != "ok") throw ServerError(response.userMessage ?: response.message ?: "server error")
                database.getReviewDao().updateReview(ReviewDb(orderId, companyId, rate, tagIds, text, false))
                response
            }
    }

    /** Stops asking for this order's review ([show] false) or asks again ([show] true). */
    fun setReviewShown(orderId: Int, show: Boolean): Completable =
        Completable.fromAction { database.getReviewDao().updateReviewVisibility(orderId, if (show) 1 else 0) }
            .subscribeOn(schedulers.ioScheduler())

    companion object {
        const val OS = "android"
    }
}
