package message

import app.category.CategoryRepository
import app.menu.RepositoryInteractor
import io.reactivex.Completable
import io.reactivex.Single
import profile.ProfileInteractor
import ru.rallevel.eda.entity.Category
import ru.rallevel.eda.entity.Toggle
import ru.rallevel.eda.entity.response.ItemResponse
import ru.rallevel.eda.model.data.database.entity.ReviewDb

/** What push messages and the main screen's notices need: their targets, reviews and toggles. */
class MessageInteractor(
    private val repository: CategoryRepository,
    private val profileInteractor: ProfileInteractor,
    private val categoryInteractor: RepositoryInteractor
) {

    /** "ok" when the company is in the local catalogue, "not_found" otherwise. */
    fun checkCompany(companyId: Int): Single<String> =
        repository.hasCompany(companyId).map { if (it) "ok" else "not_found" }

    fun loadItem(dishId: Int): Single<ItemResponse> = repository.loadItem(dishId)

    @Suppress("UNCHECKED_CAST")
    fun getCategory(categoryId: Int): Single<Category> = categoryInteractor.loadCategory(categoryId) as Single<Category>

    fun loadReviews(): Single<List<ReviewDb>> = repository.loadReviews()

    /** A pushed "review your order" message: the order joins the reviews to ask for. */
    fun handleOrderReview(orderId: Int, companyId: Int): Completable = repository.addReview(orderId, companyId)

    fun loadToggles(): Single<List<Toggle>> = repository.loadToggles()

    fun isNotificationsEnabled(): Boolean = profileInteractor.isPushEnabled()
}
