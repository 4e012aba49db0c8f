package ru.rallevel.eda.presentation.main.profile.addresses

import addressesstate.MyAddressesViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name
class `MyAddressesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return MyAddressesViewState()
    }
}
