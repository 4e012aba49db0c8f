/*
 * Declares the commands the orders-history presenter sends to its screen. These cover paging state
 * (data, empty view, retry, page progress, refresh, error footer), dialogs (phone chooser, alerts,
 * cart conflict, payment providers) and direct actions such as placing a call.
 */
package ru.rallevel.eda.presentation.main.my_orders

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.rallevel.eda.entity.Order
import ru.rallevel.eda.entity.PayInfoProviders

/**
 * With AddToEndSingleStrategy, Moxy keeps only the latest call of each command and replays those
 * calls when a view reattaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface MyOrderView : MvpView {

    fun showData(show: Boolean, data: List<Order>)

    fun showPhoneChooser(phones: List<String>)

    fun showAlert(title: String, message: String)

    fun showEmptyView(show: Boolean)

    fun showRetry(show: Boolean)

    fun showPageProgress(show: Boolean)

    fun showRefreshing(show: Boolean)

    fun showErrorFooter(show: Boolean)

    fun showCartConflict(orderId: Int)

    fun showProgress(show: Boolean)

    fun showError(message: String)

    fun showPaymentProviders(
        providers: List<PayInfoProviders>,
        otherProviders: List<PayInfoProviders>,
        orderId: Int,
        companyId: Int
    )

    fun call(phone: String)

    fun showRepeatUnavailable()
}
