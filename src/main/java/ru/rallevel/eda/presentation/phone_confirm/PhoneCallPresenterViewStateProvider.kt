package ru.rallevel.eda.presentation.phone_confirm

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import viewstate.PhoneCallViewState

// Moxy locates this provider by its class name
class `PhoneCallPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = PhoneCallViewState()
}
