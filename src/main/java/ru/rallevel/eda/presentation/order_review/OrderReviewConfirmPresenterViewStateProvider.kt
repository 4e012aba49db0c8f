package ru.rallevel.eda.presentation.order_review

import app.orderreview.OrderReviewConfirmViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
class `OrderReviewConfirmPresenter$$ViewStateProvider` : ViewStateProvider() {

	override fun getViewState(): MvpViewState<out MvpView> = OrderReviewConfirmViewState()

}
