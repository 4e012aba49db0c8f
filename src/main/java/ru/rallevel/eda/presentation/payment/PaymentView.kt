/*
 * Declares the commands PaymentPresenter sends to the payment screen. AddToEndSingleStrategy keeps
 * the latest call of each for replay on reattach.
 */
package ru.rallevel.eda.presentation.payment

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface PaymentView: MvpView {
    fun loadUrl(url: String)
    fun showProgress(show: Boolean)
    fun showMessage(message: String)
}
