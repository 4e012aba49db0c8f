/*
 * Supplies Moxy with a fresh ActionViewState, the object that records and replays commands sent to
 * ActionView.
 */
package ru.rallevel.eda.presentation.company.action

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import actionstate.ActionViewState

open class `ActionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ActionViewState()
    }
}
