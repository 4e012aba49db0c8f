package interactor

import io.reactivex.Single
import repository.DishRepository
import ru.rallevel.eda.entity.Action

/** The company's current promotion. */
class ActionInteractor(private val repository: DishRepository) {

    @Suppress("UNCHECKED_CAST")
    fun getAction(companyId: Int): Single<Action> = repository.getCompanyAction(companyId) as Single<Action>
}
