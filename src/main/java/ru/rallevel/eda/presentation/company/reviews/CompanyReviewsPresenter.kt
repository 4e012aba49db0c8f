/*
 * Shows a company's reviews page by page through a Paginator. The Paginator is given
 * requestReviews to fetch a page by number and a ViewController object that receives every state
 * change. That controller forwards progress, empty, error-view and data states to the view, while
 * the two error-detail callbacks only log. loadFirstPage runs when the first view attaches and
 * goes through refresh, reload goes through loadNewPage, and the paginator is released in
 * onDestroy.
 */
package ru.rallevel.eda.presentation.company.reviews

import app.delivery.CompanyInteractor

import moxy.InjectViewState
import moxy.MvpPresenter

import logging.logError

import ru.rallevel.eda.presentation.global.Paginator

@InjectViewState
class CompanyReviewsPresenter(
    private val companyId: Int,
    private val interactor: CompanyInteractor
) : MvpPresenter<CompanyReviewsView>() {

    /**
     * Built with the presenter, so both lambdas capture it, and viewState calls made while no view
     * is attached are queued by Moxy.
     */
    private val paginator = Paginator(
        { page ->
            requestReviews(page)
        },
        object : Paginator.ViewController<Any?> {
            override fun showEmptyView(empty: Boolean) {
                viewState.showEmptyView(empty)
            }

            override fun showEmptyProgress(progress: Boolean) {
                viewState.showEmptyProgress(progress)
            }

            override fun showPageProgress(progress: Boolean) {
                viewState.showPageProgress(progress)
            }

            override fun showData(
                empty: Boolean,
                pagination: List<*>
            ) {
                viewState.showReviews(empty, pagination)
            }

            // Only logs, and only when e is not null; the error flag is ignored here, so the
            // on-screen error state comes solely from showErrorView.
            override fun showEmptyError(error: Boolean, e: Throwable?) {
                e?.logError()
            }

            override fun showErrorMessage(e: Throwable) {
                e.logError()
            }

            override fun showErrorView(error: Boolean) {
                viewState.showErrorView(error)
            }
        }
    )

    /**
     * Builds the request for one page of this company's reviews, with the page number supplied by
     * the Paginator.
     */
    private fun requestReviews(page: Int) =
        interactor.getReviews(companyId, page)

    fun reload() = paginator.loadNewPage()

    fun loadFirstPage() = paginator.refresh()

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, releasing the paginator whose callbacks write to viewState
        // once the presenter is gone.
        paginator.release()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadFirstPage()
    }

}
