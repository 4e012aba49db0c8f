/*
 * Commands that the order-info screen's presenter sends to its view: order details, price summary,
 * items, providers, phones, and loading, progress and error states. Moxy replays these to a view
 * that reattaches.
 */
package ru.rallevel.eda.presentation.main.my_orders.info

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Under AddToEndSingleStrategy, each call replaces any earlier queued call of the same method, so
 * a reattached view gets only the latest state for each command.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface MyOrderInfoView : MvpView {

    fun showOrderDetails(date: String, companyName: String, address: String, isPickup: Boolean)

    fun setLoadingVisible(show: Boolean)

    fun showError(message: String)

    fun call(phone: String)

    fun setProgressVisible(show: Boolean)

    fun setActionsVisible(isVisible: Boolean)

    fun setPhonesVisible(isVisible: Boolean)

    fun showPhones(phones: List<String>)

    fun hideContent()

    fun setLastReviewVisible(haveLastReview: Boolean)

    fun showPriceSummary(
        discountAmount: Int?,
        itemsSum: Int?,
        totalWithoutDelivery: Int?,
        deliveryPrice: String,
        isPickup: Boolean,
        deliveryZoneId: Int
    )

    fun showItems(show: Boolean, data: List<Any>)

    fun showProviders(providers: List<*>, otherProviders: List<*>)

    fun clearOrderInfo()
}
