/*
 * Supplies Moxy with a fresh MyOrderViewState whenever it needs the view state for
 * MyOrdersPresenter.
 */
package ru.rallevel.eda.presentation.main.my_orders

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.orders.view.MyOrderViewState

class `MyOrdersPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return MyOrderViewState()
    }
}
