/*
 * Loads one company by its id when the first view attaches, then sends the company and its work
 * times, mapped through toWorkTimes, to the view on the main scheduler. A failed load is only
 * logged, so the view gets no error state. The subscription goes to addDisposable, and trackEvent
 * just forwards an event name to analytics.
 */
package ru.rallevel.eda.presentation.company.info

import app.mapper.toWorkTimes

import app.delivery.CompanyInteractor

import moxy.InjectViewState

import logging.logError

import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.model.system.SchedulersProvider
import ru.rallevel.eda.model.system.analytics.AnalyticsManager
import ru.rallevel.eda.presentation.global.BasePresenter

@InjectViewState
class CompanyInfoPresenter(
    private val companyId: Int,
    private val interactor: CompanyInteractor,
    private val schedulers: SchedulersProvider,
    private val analyticsManager: AnalyticsManager
) : BasePresenter<CompanyInfoView>() {

    private fun onCompanyLoaded(company: Company) {
        viewState.showCompany(company)
        // With add-to-end-single, a view that re-attaches gets both the last company and the last
        // work times again.
        viewState.showWorkTimes(company.workTimes.toWorkTimes())
    }

    private fun onCompanyError(e: Throwable) {
        e.logError()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        interactor.getCompany(companyId)
            .observeOn(schedulers.mainScheduler())
            .subscribe({ onCompanyLoaded(it) }, { onCompanyError(it) })
            .addDisposable()
    }

    fun trackEvent(eventName: String) =
        analyticsManager.reportEvent(eventName)

}
