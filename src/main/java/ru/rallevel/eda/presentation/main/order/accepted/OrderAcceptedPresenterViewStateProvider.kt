package ru.rallevel.eda.presentation.main.order.accepted

import orderacceptedstate.OrderAcceptedViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
class `OrderAcceptedPresenter$$ViewStateProvider` : ViewStateProvider(){

    override fun getViewState(): MvpViewState<out MvpView> {
        return OrderAcceptedViewState()
    }

}
