/*
 * Presenter for the screen shown after an order is accepted. On its first attach it tells the
 * orders data that it changed and records an order placement in prefs. It can also send the user
 * on to their order list.
 */
package ru.rallevel.eda.presentation.main.order.accepted

import checkout.MyOrdersInteractor

import moxy.InjectViewState

import app.navigation2.Router

import store.PrefsStore

import ru.rallevel.eda.presentation.global.BasePresenter
import ru.rallevel.eda.presentation.global.ScreenNavigator

@InjectViewState
class OrderAcceptedPresenter(
    private val myOrdersInteractor: MyOrdersInteractor,
    private val globalTabController: ScreenNavigator,
    private val router: Router,
    private val appReviewInteractor: PrefsStore
) : BasePresenter<OrderAcceptedView>() {

    /**
     * Moxy calls this once per presenter, not once per view attach, so a recreated view does not
     * record the order a second time.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        myOrdersInteractor.notifyChanged()
        appReviewInteractor.onOrderPlace()
    }

    /**
     * Pushes the my_orders_screen key on the tab navigator and then opens main_flow through the
     * router.
     */
    fun openMyOrders() {
        globalTabController.push("my_orders_screen")
        router.openFlow("main_flow")
    }

}
