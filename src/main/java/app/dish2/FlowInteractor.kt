/*
 * Loads a company and one of its dishes together and reports the outcome as events. Requests
 * pushed into requestRelay as (dishId, companyId) pairs go through loadFromPair into
 * loadCompanyDish. Each success becomes a Data event on resultRelay, and each failure becomes an
 * Error event there.
 */
package app.dish2

import app.dish.DishRepository
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Single
import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.entity.Dish

class FlowInteractor(private val repository: DishRepository) {

    sealed class Event {
        data class Data(val company: Company, val dish: Dish) : Event()
        data class Error(val error: Throwable) : Event()
    }

    private val requestRelay: PublishRelay<Pair<Int, Int>> = PublishRelay.create()

    fun loadCompanyDish(dishId: Int, companyId: Int): Single<Pair<Company, Dish>> {
        val companyObservable = repository.getCompany(companyId)
        val dishObservable = repository.getDish(dishId, companyId)
        // zip emits only after both sources succeed; if either one fails, the combined Single
        // fails with that error.
        return Single.zip(companyObservable, dishObservable, ::toPair)
    }

    private fun toPair(company: Company, dish: Dish) = Pair(company, dish)

    private fun loadFromPair(pair: Pair<Int, Int>): Single<Pair<Company, Dish>> {
        // The first element is the dish id and the second is the company id, matching the argument
        // order of loadCompanyDish.
        val (dishId, companyId) = pair
        return loadCompanyDish(dishId, companyId)
    }

    // Each request is loaded and reported as an event; after an error the stream resubscribes.
    private val results: Observable<Pair<Company, Dish>> = requestRelay
        .flatMapSingle(::loadFromPair)
        .doOnNext(::emitResult)
        .doOnError(::emitError)
        .retry()

    private fun emitResult(pair: Pair<Company, Dish>) {
        val (c, d) = pair
        val data = Event.Data(c, d)
        resultRelay.accept(data)
    }

    /**
     * This runs before retry resubscribes, so each failure is reported once as an Error event.
     */
    private fun emitError(error: Throwable) {
        val errorEvent = Event.Error(error)
        resultRelay.accept(errorEvent)
    }


    private val resultRelay: PublishRelay<Event> = PublishRelay.create()

}
