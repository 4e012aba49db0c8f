/*
 * Display contract for the full cart screen: dishes, company and phones, recommendations, price
 * summary, order state, and empty or loading states. Under AddToEndSingleStrategy, only the last
 * call of each command is replayed to a reattached view.
 */
package ru.rallevel.eda.presentation.main.cart

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.entity.Dish
import ru.rallevel.eda.entity.PickupPoint
import ru.rallevel.eda.ui.main.cart.CartOrderInfoView

@StateStrategyType(AddToEndSingleStrategy::class)
interface CartView : MvpView {

    fun showDishes(data: List<Any>)

    fun showCompany(company: Company?, phone: String?)

    fun showRecommendations(recommendates: List<Any>)

    fun showPhones(phones: List<String>)

    /**
     * Every amount defaults to null, so a caller can pass only the figures that apply.
     */
    fun showPriceSummary(
        pickupDiscount: Int? = null,
        discountAmount: Int? = null,
        total: Int? = null,
        discountedSum: Int? = null
    )

    fun showLoading(show: Boolean)

    /**
     * The order state and total are required; text, pickup points and the loading flag are
     * optional.
     */
    fun showOrderState(
        state: CartOrderInfoView.OrderInfoState,
        total: Int,
        textInfo: String? = null,
        pickupPoints: List<PickupPoint>? = null,
        isLoading: Boolean = false
    )

    fun showEmptyCart()

    fun showProgress(show: Boolean)

}
