/*
 * Supplies Moxy with a new PaymentViewState whenever the presenter's view state is requested.
 */
package ru.rallevel.eda.presentation.payment

import app.payment.PaymentViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `PaymentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PaymentViewState()
}
