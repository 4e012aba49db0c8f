package store

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import prefs.AppPreferences

/**
 * The app-review prompt: counts placed orders and asks for a review (RateAppDialog) every
 * [ORDERS_PER_REQUEST]th order, or when a screen requests it, until the user has rated the app.
 */
class PrefsStore(private val prefs: AppPreferences) {

    private val reviewRequests = PublishSubject.create<Unit>()

    fun observeReviewRequests(): Observable<Unit> = reviewRequests

    fun onOrderPlace() {
        prefs.placedOrders = prefs.placedOrders + 1
        if (prefs.placedOrders % ORDERS_PER_REQUEST == 0) requestAppReview()
    }

    fun requestAppReview() {
        if (prefs.shouldAskReview) reviewRequests.onNext(Unit)
    }

    fun markShown() {
        prefs.reviewShownAt = System.currentTimeMillis()
    }

    fun setShouldAsk(shouldAsk: Boolean) {
        prefs.shouldAskReview = shouldAsk
    }

    companion object {
        const val ORDERS_PER_REQUEST = 3
    }
}
