/*
 * Loads a company screen. On first attach it starts two independent requests, one for the
 * company's details and one for its dishes, each observed on the main scheduler and registered
 * through addDisposable. The company details set the view's title and its review-visibility flag,
 * while a successful dish load only writes a log entry. goBack leaves through router.exit rather
 * than a single back step.
 */
package ru.rallevel.eda.presentation.company

import app.delivery.CompanyInteractor
import moxy.InjectViewState
import app.navigation2.Router
import logging.ErrorLogger
import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.entity.Dish
import ru.rallevel.eda.model.system.SchedulersProvider
import ru.rallevel.eda.model.system.analytics.AnalyticsManager
import ru.rallevel.eda.presentation.global.BasePresenter

@InjectViewState
class CompanyPresenter(
    private val companyId: Int,
    private val companyInteractor: CompanyInteractor,
    private val schedulers: SchedulersProvider,
    private val router: Router,
    private val analyticsManager: AnalyticsManager
) : BasePresenter<CompanyView>() {

    fun goBack() {
        router.exit()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Neither request waits for the other, so their callbacks may run in either order.
        companyInteractor.getCompany(companyId)
            .observeOn(schedulers.mainScheduler())
            .subscribe(::onCompanyLoaded, ::logCompanyError)
            .addDisposable()

        companyInteractor.getDishes(companyId)
            .observeOn(schedulers.mainScheduler())
            .subscribe(::onDishesLoaded, ::logDishesError)
            .addDisposable()
    }

    private fun logDishesError(error: Throwable) {
        ErrorLogger.log(error)
    }

    private fun onDishesLoaded(data: List<Dish>) {
        ErrorLogger.log("Обновление блюд...")
    }

    private fun logCompanyError(error: Throwable) {
        ErrorLogger.log(error)
    }

    private fun onCompanyLoaded(company: Company) {
        viewState.setTitle(company.name)
        // The company's hideReviews flag is passed straight to the view.
        viewState.setHideReviews(company.hideReviews)
    }

    fun trackEvent(event: String) {
        analyticsManager.reportEvent(event)
    }
}
