/*
 * Each getViewState call builds a new CompanyReviewsViewState, through which Moxy queues and
 * replays the reviews presenter's view commands.
 */
package ru.rallevel.eda.presentation.company.reviews

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import reviewsstate.CompanyReviewsViewState

class `CompanyReviewsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CompanyReviewsViewState()
}
