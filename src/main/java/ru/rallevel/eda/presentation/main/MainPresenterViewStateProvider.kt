/*
 * Supplies Moxy with a new MainViewState each time the view state for MainPresenter is requested.
 */
package ru.rallevel.eda.presentation.main

import mainviewstate.MainViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MainPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return MainViewState()
    }
}
