/*
 * Supplies Moxy with a fresh QuaraTixViewState, which records and replays the commands sent to
 * QuaraTixView.
 */
package ru.rallevel.eda.presentation.company.categories

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import app.quaratix.view.QuaraTixViewState

open class `QuaraTixPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return QuaraTixViewState()
    }
}
