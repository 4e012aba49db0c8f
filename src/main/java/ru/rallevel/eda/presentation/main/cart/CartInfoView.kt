/*
 * Small cart summary view: a total with an item count and optional pickup points, plus a loading
 * toggle.
 */
package ru.rallevel.eda.presentation.main.cart

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.rallevel.eda.entity.PickupPoint

@StateStrategyType(AddToEndSingleStrategy::class)
interface CartInfoView: MvpView {

    fun showCartInfo(total: Int, count: Int, pickupPoints: List<PickupPoint>? = null)

    fun showLoading(show: Boolean)

}
