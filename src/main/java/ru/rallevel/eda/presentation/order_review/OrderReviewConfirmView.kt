/*
 * View contract for the confirm screen; AddToEndSingleStrategy keeps only the latest
 * showCompanyName call for replay.
 */
package ru.rallevel.eda.presentation.order_review

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface OrderReviewConfirmView : MvpView {

	fun showCompanyName(name: String)

}
