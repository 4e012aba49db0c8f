/*
 * Drives a payment web page and then settles the order's payment outcome. On first view attach it
 * hands the payment URL to the view. When the view calls checkPaymentStatus, the order status is
 * fetched on the computation scheduler and delivered on the main one, with progress shown while
 * the request runs. The result and status fields decide whether the user lands on the accepted
 * screen or goes back to the order info flow for orderId.
 */
package ru.rallevel.eda.presentation.payment

import moxy.InjectViewState
import checkout.MyOrdersInteractor
import app.navigation2.Router
import ru.rallevel.eda.entity.response.OrderPayStatusResponse
import ru.rallevel.eda.model.system.SchedulersProvider
import ru.rallevel.eda.model.system.analytics.AnalyticsManager
import ru.rallevel.eda.presentation.global.BasePresenter

@InjectViewState
class PaymentPresenter(
    private val paymentUrl: String,
    private val interactor: MyOrdersInteractor,
    private val orderId: Int,
    private val router: Router,
    private val schedulers: SchedulersProvider,
    private val analyticsManager: AnalyticsManager
) : BasePresenter<PaymentView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadPaymentUrl()
    }

    fun loadPaymentUrl() {
        viewState.loadUrl(paymentUrl)
    }

    fun checkPaymentStatus() {
        addDisposable(interactor.loadOrderStatus(orderId)
            .subscribeOn(schedulers.computationScheduler())
            .observeOn(schedulers.mainScheduler())
            .doOnSubscribe { viewState.showProgress(true) }
            .doAfterTerminate { viewState.showProgress(false) }
            .subscribe({ response: OrderPayStatusResponse ->
                if (response.result == "ok") {
                    // An order counts as paid only for result "ok" plus status "accepted". Any
                    // other status under "ok" records a failure event and reopens the order info
                    // flow.
                    if (response.data.status == "accepted") {
                        trackEvent("successPaymentOrder")
                        router.navigateTo("order_accepted_screen")
                    } else {
                        trackEvent("failPaymentOrder")
                        router.openScreen("my_order_info_flow", orderId)
                    }
                } else {
                    // A result other than "ok" reopens the order info flow without recording any
                    // analytics event.
                    router.openScreen("my_order_info_flow", orderId)
                }
            }, {
                // Errors carrying a null message show nothing to the user.
                it.message?.let { message ->
                    viewState.showMessage(message)
                }
            })
        )
    }

    fun navigateToOrderAccepted() {
        router.navigateTo("order_accepted_screen")
    }

    fun trackEvent(eventName: String) {
        analyticsManager.reportEvent(eventName)
    }
}
