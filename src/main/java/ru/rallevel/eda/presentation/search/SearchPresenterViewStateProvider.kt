/*
 * Supplies a new SearchViewState as the Moxy view state for SearchPresenter.
 */
package ru.rallevel.eda.presentation.search

import searchstates.SearchViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SearchViewState()
}
