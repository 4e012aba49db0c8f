/*
 * Commands recorded by the review screen's view state; AddToEndSingleStrategy keeps each command's
 * latest call for replay.
 */
package ru.rallevel.eda.presentation.order_review

import app.adapters.CheckoutItem
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface OrderReviewView : MvpView {

	fun showCompanyName(name: String)

	fun showRatingDetails(rating: Int, title: String, desc: String)

	fun showLoading(show: Boolean)

	fun showError(msg: String)

	/**
	 * error is true only when submitReview finds a required reason unselected.
	 */
	fun showTags(error: Boolean, tags: List<CheckoutItem.TagItem>)

	fun showComment(text: String)

}
