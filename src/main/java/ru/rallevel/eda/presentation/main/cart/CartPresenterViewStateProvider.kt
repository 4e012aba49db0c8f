/*
 * Supplies Moxy with a new CartViewState whenever the view state for CartPresenter is needed.
 */
package ru.rallevel.eda.presentation.main.cart

import app.cart.state.CartViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CartPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return CartViewState()
    }
}
