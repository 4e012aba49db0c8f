/*
 * Commands SearchPresenter sends to its screen; each is kept once, its latest call last, and
 * replayed on reattach.
 */
package ru.rallevel.eda.presentation.search

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.rallevel.eda.entity.Company

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface SearchView : MvpView {
    fun showCompanies(companies: List<Company>)
    fun showMessage(message: String)
    fun showEmptyState(show: Boolean)
}
