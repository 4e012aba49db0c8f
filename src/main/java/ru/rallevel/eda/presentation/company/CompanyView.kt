/*
 * Contract for the company screen; AddToEndSingleStrategy replays the latest title and review flag
 * to a view that attaches again.
 */
package ru.rallevel.eda.presentation.company

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface CompanyView : MvpView {

    fun setTitle(title: String)

    fun setHideReviews(hide: Boolean)
}
