/*
 * Contract for the category screen. With AddToEndSingleStrategy, Moxy keeps only the latest call
 * of each method and replays it to a view that attaches again.
 */
package ru.rallevel.eda.presentation.category

import app.adapters.CheckoutItem
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface CategoryView : MvpView {

    fun showProgress(show: Boolean)

    fun showRefresh(refresh: Boolean)

    fun setTitle(title: String)

    fun showDishes(data: List<Any>)

    fun showClearCartDialog()

    fun showCartAdded()
}
