/*
 * Commands for the dish screen. AddToEndSingleStrategy keeps the latest call of each for replay,
 * so a re-attached view gets the dish, progress, title and count again, and a pending
 * showOtherCompanyDialog can replay too.
 */
package ru.rallevel.eda.presentation.dish

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.entity.Dish

@StateStrategyType(AddToEndSingleStrategy::class)
interface DishView : MvpView {
    fun showDish(
        dish: Dish,
        company: Company,
        showDiscount: Boolean,
        discount: Int?,
        priceText: Int
    )
    fun showProgress(visible: Boolean)
    fun showMessage(message: String)
    fun showTitle(title: String)
    fun showOtherCompanyDialog()
    fun showCount(count: Int)
}
