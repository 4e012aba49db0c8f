/*
 * Commands for the reviews screen, one per Paginator state; AddToEndSingleStrategy replays only
 * the latest call of each to a re-attached view.
 */
package ru.rallevel.eda.presentation.company.reviews

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface CompanyReviewsView : MvpView {
    fun showEmptyProgress(show: Boolean)
    fun showEmptyView(show: Boolean)
    fun showErrorView(show: Boolean)
    fun showPageProgress(show: Boolean)
    fun showReviews(empty: Boolean, reviews: List<*>)
}
