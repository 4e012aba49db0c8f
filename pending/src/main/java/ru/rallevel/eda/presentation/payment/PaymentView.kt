package ru.rallevel.eda.presentation.payment

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface PaymentView: MvpView {
    fun showPaymentPage(url: String)
    fun setLoading(show: Boolean)
    fun showError(message: String)
}
