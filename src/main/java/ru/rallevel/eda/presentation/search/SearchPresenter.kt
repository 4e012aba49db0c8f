/*
 * Runs the company search screen. Each query change is trimmed, stored in lastQuery and pushed
 * into a subject. From first attach, a pipeline debounces queries by 200 ms, searches those of at
 * least two characters and shows the results on the main scheduler. Shorter queries clear the list
 * and hide the empty state at once. searchQuery runs a one-off search outside the pipeline. A
 * click on a company either shows a blocked message or reports analytics and opens the company
 * flow.
 */
package ru.rallevel.eda.presentation.search

import search.SearchInteractor
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import resources.ResourceManager
import moxy.InjectViewState
import app.navigation2.Router
import logging.ErrorLogger
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.model.system.SchedulersProvider
import ru.rallevel.eda.model.system.analytics.AnalyticsManager
import ru.rallevel.eda.presentation.global.BasePresenter
import java.util.concurrent.TimeUnit

@InjectViewState
class SearchPresenter(
    private val interactor: SearchInteractor,
    private val schedulers: SchedulersProvider,
    private val router: Router,
    private val resourceManager: ResourceManager,
    private val analyticsManager: AnalyticsManager
) : BasePresenter<SearchView>() {

    /**
     * Only the pipeline from onFirstViewAttach subscribes to this subject, and it does not replay,
     * so queries sent before that attach are dropped.
     */
    private val queryRelay = PublishSubject.create<String>()
    private var lastQuery = ""

    fun onQueryChanged(query: String) {
        query.trim().also {
            lastQuery = it
            if (it.length < 2) {
                viewState.showCompanies(emptyList())
                viewState.showEmptyState(false)
                queryRelay.onNext(it)
            } else {
                queryRelay.onNext(it)
            }
        }
    }

    fun searchQuery(query: String) {
        interactor
            .search(query)
            .observeOn(schedulers.mainScheduler())
            .subscribe({ companies ->
                viewState.showCompanies(companies)
                viewState.showEmptyState(companies.isEmpty())
            }, ErrorLogger::log)
            .also {
                addDisposable(it)
            }
    }

    // Здесь находится большая часть логики автопоиска
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        queryRelay
            .debounce(200, TimeUnit.MILLISECONDS)
            .switchMap {
                if (it.length < 2) {
                    Observable.empty<List<Company>>()
                } else {
                    interactor.search(it)
                        .toObservable()
                        .doOnError(ErrorLogger::log)
                        .onErrorResumeNext(Observable.empty<List<Company>>())
                }
            }
            .observeOn(schedulers.mainScheduler())
            .filter { lastQuery.length >= 2 }
            .subscribe({
                viewState.showCompanies(it)
                viewState.showEmptyState(it.isEmpty())
            }, ErrorLogger::log).also {
                addDisposable(it)
            }
    }

    fun goBack() {
        router.back()
    }

    fun onCompanyClicked(company: Company) {
        if (company.blocked) {
            viewState.showMessage(resourceManager.getString(R.string.catalog_blocked_message))
        } else {
            val event = if (company.vip) {
                "clickSearchCompanyVIP"
            } else {
                "clickSearchCompanyCommon"
            }
            analyticsManager.reportEvent(event)
            router.openScreen("company_flow", company.id)
        }
    }
}
