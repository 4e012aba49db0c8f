/*
 * Gives Moxy a new CompanyListViewState, which holds the company list presenter's view commands
 * between attachments.
 */
package ru.rallevel.eda.presentation.main.company_list

import viewstate3.CompanyListViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CompanyListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return CompanyListViewState()
    }
}
