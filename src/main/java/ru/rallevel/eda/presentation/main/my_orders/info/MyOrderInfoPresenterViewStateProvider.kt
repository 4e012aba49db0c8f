package ru.rallevel.eda.presentation.main.my_orders.info

import viewstate.MyOrderInfoViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
class `MyOrderInfoPresenter$$ViewStateProvider` : ViewStateProvider(){

    override fun getViewState(): MvpViewState<out MvpView> {
        return MyOrderInfoViewState()
    }

}
