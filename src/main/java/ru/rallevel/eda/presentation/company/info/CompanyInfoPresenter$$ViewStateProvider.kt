/*
 * Each call to getViewState builds a new CompanyInfoViewState, which Moxy uses to queue and replay
 * commands for this presenter's view.
 */
package ru.rallevel.eda.presentation.company.info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import infostate.CompanyInfoViewState

class `CompanyInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CompanyInfoViewState()
}
