/*
 * Gives Moxy a new MapViewerViewState, which holds MapViewerPresenter's view commands while no
 * view is attached.
 */
package ru.rallevel.eda.presentation.main.map

import app.view.map.MapViewerViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MapViewerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return MapViewerViewState()
    }
}
