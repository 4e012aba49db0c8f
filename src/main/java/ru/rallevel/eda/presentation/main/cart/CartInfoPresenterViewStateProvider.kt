/*
 * Supplies Moxy with a new CartInfoViewState whenever the view state for CartInfoPresenter is
 * needed.
 */
package ru.rallevel.eda.presentation.main.cart

import app.cart.state.CartInfoViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CartInfoPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return CartInfoViewState()
    }
}
