/*
 * Gives Moxy a fresh CompanyViewState each time it asks for CompanyPresenter's view state.
 */
package ru.rallevel.eda.presentation.company

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import companystate.CompanyViewState

open class `CompanyPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return CompanyViewState()
    }
}
