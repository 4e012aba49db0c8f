package ru.rallevel.eda.presentation.main.cart

import cartviewstate.CartInfoViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CartInfoPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return CartInfoViewState()
    }
}
