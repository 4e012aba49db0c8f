package interactors

import flowdata.FlowRepository
import io.reactivex.Completable
import io.reactivex.Single
import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.entity.OrderRating
import ru.rallevel.eda.entity.response.ServerResponse
import ru.rallevel.eda.model.data.database.entity.ReviewDb

/** The order review: the company and rating scale to show, the earlier review, and sending or closing it. */
class FlowInteractor(private val repository: FlowRepository) {

    fun loadCompany(companyId: Int): Single<Company> = repository.loadCompany(companyId)

    fun loadReviewData(companyId: Int, orderId: Int): Single<Triple<Company, List<OrderRating>, List<ReviewDb>>> =
        Single.zip(
            repository.loadCompany(companyId),
            repository.loadOrderRatings(),
            repository.loadReview(orderId)
        ) { company, ratings, reviews -> Triple(company, ratings, reviews) }

    fun submitReview(companyId: Int, orderId: Int, text: String, rate: Int, tagIds: List<Int>): Single<ServerResponse> =
        repository.sendReview(companyId, orderId, text, rate, tagIds)

    fun closeReview(orderId: Int, show: Boolean): Completable = repository.setReviewShown(orderId, show)
}
