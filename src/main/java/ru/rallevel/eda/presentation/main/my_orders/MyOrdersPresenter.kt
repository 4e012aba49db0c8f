/*
 * Drives the orders-history screen. Orders come in pages through a Paginator, which forwards its
 * state to the view. On attach, the presenter subscribes to the interactor's change stream, and
 * each emission forces a reload and resets the paginator. It also handles a failed page load
 * caused by auth by refreshing tokens, repeats a past order into the cart (asking first if the
 * cart is not empty), calls the company, and pays for an order through a payment link or a
 * provider list. The mutable fields tie calls together: companyPhones must be set before
 * callCompany, and dishes must be built by onRepeatOrderClicked before addDishesToCart or
 * clearOrderCart.
 */
package ru.rallevel.eda.presentation.main.my_orders

import checkout.MyOrdersInteractor
import moxy.InjectViewState
import app.navigation2.Router
import logging.ErrorLogger
import resources.ResourceManager
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.Dish
import ru.rallevel.eda.entity.Order
import ru.rallevel.eda.entity.PaymentItem
import ru.rallevel.eda.model.system.SchedulersProvider
import ru.rallevel.eda.model.system.analytics.AnalyticsManager
import ru.rallevel.eda.presentation.global.BasePresenter
import ru.rallevel.eda.presentation.global.Paginator
import ru.rallevel.eda.presentation.global.ScreenNavigator

@InjectViewState
class MyOrdersPresenter(
    private val interactor: MyOrdersInteractor,
    private val schedulers: SchedulersProvider,
    private val router: Router,
    private val globalTabController: ScreenNavigator,
    private val resourceManager: ResourceManager,
    private val analyticsManager: AnalyticsManager
) : BasePresenter<MyOrderView>() {

    /**
     * Passed to interactor.loadOrders. It is true only for the first load after a change emission,
     * and a successful load clears it.
     */
    private var needsReload: Boolean = false

    /**
     * Filled by onCompanyPhonesClicked when an order has two or more phones. callCompany indexes
     * into it later.
     */
    private var companyPhones = listOf<String>()
    /**
     * Holds the dishes to add for a repeated order, one entry per unit ordered. It stays as set
     * until the next repeat click.
     */
    private var dishes = mutableListOf<Dish>()
    /**
     * Each page request loads orders for that page, switches to the main scheduler and resets
     * needsReload on success. The view controller relays paging state to the view.
     */
    private val paginator: Paginator<Order> = Paginator(
        { page ->
            interactor.loadOrders(
                page,
                needsReload
            ).observeOn(schedulers.mainScheduler()).doOnSuccess {
                needsReload = false
            }
        },
        object : Paginator.ViewController<Order> {
            override fun showEmptyView(show: Boolean) {
                viewState.showEmptyView(show)
            }

            override fun showData(show: Boolean, data: List<Order>) {
                viewState.showData(show, data)
            }

            override fun showPageProgress(show: Boolean) {
                viewState.showPageProgress(show)
            }

            override fun showRefreshing(show: Boolean) {
                viewState.showRefreshing(show)
            }

            override fun showErrorFooter(show: Boolean, throwable: Throwable?) {
                // On an auth error, try to refresh the tokens before asking the user to sign in again
                if (throwable?.message == "bad auth" && globalTabController.getCurrentScreenKey() == "my_orders_screen") {
                    // This path runs only when the error message is exactly "bad auth" and the
                    // orders screen is the current tab. A null or empty stored refresh token skips
                    // straight to the session-expired alert.
                    val refreshToken = interactor.refreshToken()
                    if (!refreshToken.isNullOrEmpty()) {
                        addDisposable(
                            interactor.requestTokenRefresh(refreshToken)
                                .observeOn(schedulers.mainScheduler())
                                .subscribe({
                                    // Any result other than "ok" is treated as an expired session.
                                    // Each returned token is saved only if it is non-empty, so a
                                    // missing one keeps the stored value.
                                    if (it.result == "ok") {
                                        if (!it.refreshToken.isNullOrEmpty()) {
                                            interactor.saveRefreshToken(it.refreshToken)
                                        }

                                        if (!it.authToken.isNullOrEmpty()) {
                                            interactor.saveAccessToken(it.authToken)
                                        }
                                        reloadAfterAuth()
                                    } else {
                                        showRetry(true)
                                        showSessionExpired()
                                    }
                                }, {
                                    // If the refresh request itself fails, the plain error footer
                                    // is shown, as for other errors.
                                    ErrorLogger.log(it)
                                    viewState.showErrorFooter(show)
                                })
                        )
                    } else {
                        showRetry(true)
                        showSessionExpired()
                    }
                } else {
                    // Covers every error that is not an auth failure on this screen.
                    viewState.showErrorFooter(show)
                    if (throwable != null) {
                        ErrorLogger.log(throwable)
                    }
                }
            }

            override fun showRetry(show: Boolean) {
                viewState.showRetry(show)
            }

            override fun logError(error: Throwable) {
                ErrorLogger.log(error)
            }
        }
    )

    /**
     * Only calls interactor.notifyChanged. Whether the list reloads depends on that change
     * reaching the observeChanges stream subscribed in attachView.
     */
    fun reloadAfterAuth() {
        interactor.notifyChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the paginator so no page load outlives the presenter.
        paginator.release()
    }

    override fun attachView(view: MyOrderView?) {
        super.attachView(view)

        // startWith(this) makes the stream emit at once, so the first attach loads the first page
        // with needsReload set. Every attach adds another subscription via addDisposable.
        addDisposable(interactor.observeChanges()
            .startWith(this)
            .observeOn(schedulers.mainScheduler())
            .subscribe({
                needsReload = true
                paginator.reset()
            }, {
                ErrorLogger.log(it)
            })
        )
    }

    fun openPhoneConfirm() {
        // Passes the user name only when the user has a phone, otherwise an empty string. The user
        // name is non-null asserted in that case.
        val data = if (interactor.hasPhone()) interactor.getUserName()!! else ""
        router.navigateTo("phone_confirm_flow", Pair(data, "my_order_flow"))
    }

    fun refreshPaginator() {
        paginator.loadNewPage()
    }

    fun clickRepeatPayment(order: Order) {
        // Paying needs a payment method already chosen. Without one, only an error message is
        // shown.
        val paymentItem = getSelectedPaymentItem()
        if (paymentItem != null) {
            payForOrder(paymentItem, order.id, order.companyId)
            analyticsManager.reportEvent("clickRepeatPaymentOrder")
        } else {
            viewState.showError(resourceManager.getString(R.string.payment_payment_system_not_selected))
        }
    }

    fun openMainTab() {
        globalTabController.goBack()
    }

    fun openCompanyList() {
        globalTabController.push("company_list_screen")
    }

    fun openOrderDetails(order: Order) {
        router.navigateTo("my_order_info_flow", order.id)
    }

    fun callCompany(index: Int) {
        analyticsManager.reportEvent("clickOrderCall")
        // An empty list means the chooser was never filled, so the call is ignored. The index is
        // not range-checked against the list.
        if (companyPhones.isNotEmpty()) {
            viewState.call(companyPhones[index])
        }
    }

    fun onCompanyPhonesClicked(order: Order) {
        val phones = order.companyPhones
        // With no phones nothing happens. With one phone, it calls directly. With two or more, it
        // saves the list so the chooser's pick can be resolved by callCompany.
        when (phones.size) {
            0 -> {
            }
            1 -> {
                analyticsManager.reportEvent("clickOrderCall")
                viewState.call(order.companyPhones[0])
            }
            else -> {
                companyPhones = order.companyPhones
                viewState.showPhoneChooser(phones)
            }
        }
    }

    fun onRepeatOrderClicked(order: Order) {
        val interactor = interactor
        val id = order.companyId
        // Both company checks block the calling thread until the interactor answers. An inactive,
        // offline or blocked company ends with showRepeatUnavailable.
        if (interactor.isCompanyActive(id).blockingGet()) {
            val company = interactor.getCompany(order.companyId).blockingGet()
            if (company.offline || company.blocked) {
                viewState.showRepeatUnavailable()
                return
            }
            analyticsManager.reportEvent(
                "repeatOrderClicked", mapOf(
                    Pair("orderId", order.id),
                    Pair("userId", interactor.getUserName())
                )
            )
            // An item with no itemId is requested as -1.
            dishes =
                interactor.loadDishesByIds(
                    order.items.map { it.itemId?.toInt() ?: -1 },
                    order.companyId
                )
                    .blockingGet()
                    .toMutableList()
            // Blocked dishes are dropped, so their order items add nothing to the cart.
            dishes.removeAll { it.blocked }
            val dishesList = mutableListOf<Dish>()
            // Each order item is expanded to one list entry per unit. For example, an item with
            // count 3 adds the matching dish three times. An item with no matching loaded dish is
            // skipped.
            order.items.forEach { item ->
                dishes.find { dish -> dish.id == item.itemId }?.let {
                    (0 until item.count).forEach { _ ->
                        dishesList.add(it)
                    }
                }
            }
            dishes = dishesList

            // Takes the cart's current contents from the first emission. If the cart has anything
            // in it, the user chooses through showCartConflict instead of merging carts silently.
            val cartItems = interactor.observeCart().blockingFirst()
            if (cartItems.firstOrNull() != null) {
                viewState.showCartConflict(order.id)
            } else {
                addDishesToCart(order.id)
            }
        } else {
            viewState.showRepeatUnavailable()
        }
    }

    /**
     * doAfterTerminate adds the dishes whether clearing succeeded or failed. Failures are only
     * logged.
     */
    fun clearOrderCart(orderId: Int) {
        addDisposable(interactor.clearCart()
            .observeOn(schedulers.mainScheduler())
            .doOnError { ErrorLogger.log(it) }
            .doAfterTerminate { addDishesToCart(orderId) }
            .subscribe({}, {}))
    }

    /**
     * Adds whatever the dishes field currently holds, so it relies on onRepeatOrderClicked having
     * run first.
     */
    private fun addDishesToCart(orderId: Int) {
        addDisposable(
            interactor.addDishes(dishes)
                .observeOn(schedulers.mainScheduler())
                .doOnError { ErrorLogger.log(it) }
                .subscribe({
                    analyticsManager.reportEvent(
                        "repeatOrderToCart", mapOf(
                            Pair("orderId", orderId),
                            Pair("userId", interactor.getUserName())
                        )
                    )
                    // After the dishes are added, the order is marked as a repeat and the repeat
                    // is marked as no longer in progress. Then the cart tab opens. Add errors are
                    // only logged.
                    interactor.setRepeatOrder(true, orderId)
                    interactor.setRepeatInProgress(false)
                    globalTabController.push("cart_screen")
                }, {})
        )
    }

    /**
     * The repeat request runs on the computation scheduler, with progress shown for its whole
     * lifetime. The second argument is always 0 here.
     */
    fun confirmOrder(orderId: Int) {
        addDisposable(
            interactor.repeatOrder(orderId, 0)
                .subscribeOn(schedulers.computationScheduler())
                .observeOn(schedulers.mainScheduler())
                .doOnSubscribe { viewState.showProgress(true) }
                .doAfterTerminate { viewState.showProgress(false) }
                .subscribe({
                    // Result "ok" opens the order-accepted screen, and "error" shows the server
                    // message, which is non-null asserted. Any other result does nothing.
                    if (it.result == "ok") {
                        showOrderAccepted()
                    }

                    if (it.result == "error") {
                        viewState.showError(it.message!!)
                    }
                }, {
                    // A failure with no message is silently ignored.
                    it.message?.let { message ->
                        viewState.showError(message)
                    }
                })
        )
    }

    fun showOrderAccepted() {
        router.navigateTo("order_accepted_screen")
    }

    /**
     * Clearing the cart runs in the background while the order cache is cleared and the alert is
     * shown straight away.
     */
    private fun showSessionExpired() {
        addDisposable(interactor.clearCart().subscribe({}, { ErrorLogger.log(it) }))
        interactor.clearOrderCache()
        viewState.showAlert(
            resourceManager.getString(R.string.my_order_session_expired),
            resourceManager.getString(R.string.my_order_authorize_again)
        )
    }

    fun payForOrder(paymentOption: PaymentItem?, orderId: Int, companyId: Int) {
        // A null or "cash" payment goes straight to the provider list. Any other code asks the
        // server for payment links for the order.
        if (paymentOption != null && paymentOption.code != "cash") {
            addDisposable(
                interactor.payOrder(orderId)
                    .observeOn(schedulers.mainScheduler())
                    .doOnSubscribe { viewState.showProgress(true) }
                    .doAfterTerminate { viewState.showProgress(false) }
                    .subscribe({ response ->
                        val url =
                            response.getData().links.firstOrNull { it.code == paymentOption.code && !it.url.isNullOrEmpty() }

                        // The first link with the selected code and a non-empty URL is used. For
                        // example, if the links for code X are one with an empty URL and then one
                        // with a URL, the second is picked. If no link matches, the provider list
                        // is shown instead.
                        if (url != null) {
                            router.navigateTo(
                                "payment_screen",
                                Pair(
                                    url.url,
                                    orderId
                                )
                            )
                        } else {
                            loadPaymentProviders(companyId, orderId)
                        }
                    }, {
                        it.message?.also { message ->
                            viewState.showError(message)
                        }
                    })
            )
        } else {
            // Also reached when paymentOption is null, even though clickRepeatPayment never passes
            // null.
            loadPaymentProviders(companyId, orderId)
        }
    }

    /**
     * Returns the payment method stored by the interactor. Null means none was chosen.
     */
    fun getSelectedPaymentItem(): PaymentItem? {
        return interactor.getPaymentItem()
    }

    /**
     * Shows progress while the pay info for the company loads. If the main providers list is
     * empty, nothing else is shown, even when otherProviders is non-empty.
     */
    private fun loadPaymentProviders(companyId: Int, orderId: Int) {
        addDisposable(interactor.getPayInfo(companyId)
            .observeOn(schedulers.mainScheduler()).doOnSubscribe { viewState.showProgress(true) }
            .doAfterTerminate { viewState.showProgress(false) }
            .subscribe({ response ->
                if (response.providers.isNotEmpty()) {
                    viewState.showPaymentProviders(
                        response.providers,
                        response.otherProviders,
                        orderId,
                        companyId
                    )
                }
            }, {
                // Errors are shown only when they carry a message.
                it.message?.also {
                    viewState.showError(it)
                }
            }))
    }
}
