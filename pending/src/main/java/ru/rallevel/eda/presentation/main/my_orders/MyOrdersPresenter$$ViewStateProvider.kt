package ru.rallevel.eda.presentation.main.my_orders

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import viewstate.MyOrderViewState

class `MyOrdersPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return MyOrderViewState()
    }
}
