/*
 * Supplies Moxy with the WebViewerViewState instance that records commands sent to WebViewerView
 * and replays them.
 */
package ru.rallevel.eda.presentation.webviewer

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import viewstate.WebViewerViewState

// Moxy locates this class by its name.
class `WebViewerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = WebViewerViewState()

}
