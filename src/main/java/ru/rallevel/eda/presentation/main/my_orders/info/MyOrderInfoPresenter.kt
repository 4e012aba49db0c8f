/*
 * Drives the screen for one past order: on first attach it loads the order together with any
 * stored review, fills the view, and for unpaid online orders also fetches the payment providers.
 * User actions then flow through the public methods: calling the company, repeating the order into
 * the cart, paying, confirming, cancelling and reviewing. Two fields are shared between steps.
 * `order` is set only by a successful load, and every action returns early while it is null.
 * `dishes` is built by `onRepeatOrderClick` and later consumed by `addDishesToCart`, either
 * directly or after `clearCart`. Each subscription is handed to `addDisposable`, and results are
 * observed on the main scheduler.
 */
package ru.rallevel.eda.presentation.main.my_orders.info

import checkout.MyOrdersInteractor
import resources.ResourceManager
import moxy.InjectViewState
import app.navigation2.Router
import logging.ErrorLogger
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.Dish
import ru.rallevel.eda.entity.Order
import ru.rallevel.eda.entity.PayInfoData
import ru.rallevel.eda.entity.PaymentItem
import ru.rallevel.eda.entity.request.DeclineOrderRequest
import ru.rallevel.eda.entity.response.PaymentResponse
import ru.rallevel.eda.entity.response.ServerResponse
import ru.rallevel.eda.model.data.database.entity.ReviewDb
import ru.rallevel.eda.model.system.SchedulersProvider
import ru.rallevel.eda.model.system.analytics.AnalyticsManager
import ru.rallevel.eda.presentation.global.BasePresenter
import ru.rallevel.eda.presentation.global.ScreenNavigator

@InjectViewState
class MyOrderInfoPresenter(
        private val orderId: Int,
        private val interactor: MyOrdersInteractor,
        private val globalTabController: ScreenNavigator,
        private val schedulers: SchedulersProvider,
        private val router: Router,
        private val resourceManager: ResourceManager,
        private val analyticsManager: AnalyticsManager
) : BasePresenter<MyOrderInfoView>() {

    /**
     * Holds the first element of the loaded list; it is replaced when details are reloaded after a
     * successful cancel.
     */
    private var order: Order? = null
    /**
     * Stays empty until `onRepeatOrderClick` fills it, so a `clearCart` call made before any
     * repeat adds an empty list.
     */
    private var dishes = mutableListOf<Dish>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once per presenter; the only other trigger is a successful cancel.
        loadOrderDetails()
    }

    private fun loadOrderDetails() {
        // Progress is shown on subscribe and hidden after either success or error, so the spinner
        // never stays on.
        interactor.loadOrderReview(orderId)
                .observeOn(schedulers.mainScheduler())
                .doOnSubscribe { showLoadingForDetails() }
                .doAfterTerminate { hideLoadingForDetails() }
                .subscribe(
                        { showOrderDetails(it) },
                        { handleDetailsError(it) }
                )
                .also { addDisposable(it) }
    }

    private fun showLoadingForDetails() {
        viewState.setProgressVisible(true)
    }

    private fun hideLoadingForDetails() {
        viewState.setProgressVisible(false)
    }

    /**
     * The first list must be non-empty: its head is the order itself and the remaining elements
     * are the rows shown as items.
     */
    private fun showOrderDetails(pair: Pair<List<Order>, List<ReviewDb>>) {
        val orderInfo = pair.first
        val reviewDb = pair.second

        order = orderInfo.first()
        // A missing stored review counts as rate 0, so it does not force the last review visible.
        val rate = if (reviewDb.isNotEmpty()) reviewDb.first().rate else 0

        // With a list of size 1 this passes an empty sublist; with size 4 it passes elements 1 to
        // 3.
        viewState.showItems(true, orderInfo.subList(1, orderInfo.size))

        if (order!!.canReview) {
            // A locally stored non-zero rate wins over the server flag, so a review saved on the
            // device shows even before `haveLastReview` reflects it.
            viewState.setLastReviewVisible(
                    if (rate != 0) true else order!!.haveLastReview
            )
        }
        // The discount argument is null when there is none: itemsSum 500 and discounted 450 pass
        // 50, while 500 and 500 pass null.
        viewState.showPriceSummary(

                (order!!.itemsSum() - order!!.itemsDiscountedSum())
                        .takeIf { d -> d != 0 },

                order!!.itemsSum(),
                order!!.itemsDiscountedSum(),

                order!!.sumDelivery,
                order!!.isPickup == true,
                order!!.deliveryZoneId ?: 0
        )

        viewState.showOrderDetails(
                order!!.createDate,
                order!!.companyName,
                order!!.address,
                order!!.isPickup == true
        )

        // Providers are fetched only for online-pay orders whose declineCode is -1 and whose
        // `onlinePayed` is still null.
        if (order!!.isPayOnline
                && order!!.declineCode == -1
                && order!!.onlinePayed == null
        ) {
            viewState.setLoadingVisible(true)
            loadPayInfo(order!!.companyId)
        }

        // Status code 40 hides the actions block, and the same code also makes the phones visible
        // below.
        if (order!!.companyOrderStatusCode == 40) {
            viewState.setActionsVisible(false)
        }

        // Any one of the four conditions is enough; an order that can't be reviewed, has no
        // review, isn't at status 40 and has declineCode -1 hides the phones.
        val phonesVisible = order!!.canReview
                || order!!.haveLastReview
                || order!!.companyOrderStatusCode == 40
                || order!!.declineCode != -1

        viewState.setPhonesVisible(phonesVisible)
    }

    private fun handleDetailsError(e: Throwable) {
        ErrorLogger.log(e)
        // On failure the item list is cleared and the first argument is false, so the view is
        // never left with stale rows.
        viewState.showItems(false, emptyList())
    }

    private fun loadPayInfo(companyId: Int) {
        interactor.getPayInfo(companyId)
                .observeOn(schedulers.mainScheduler())
                .subscribe(
                        { showPayProviders(it) },
                        { handlePayInfoError(it) }
                )
                .also { addDisposable(it) }
    }

    private fun handlePayInfoError(e: Throwable) {
        // Errors without a message are dropped without any feedback.
        e.message?.let { viewState.showError(it) }
    }

    private fun showPayProviders(data: PayInfoData) {
        // `otherProviders` is shown only together with a non-empty `providers` list, never on its
        // own.
        if (data.providers.isNotEmpty()) {
            viewState.showProviders(
                    data.providers,
                    data.otherProviders
            )
        }
    }

    fun onCallCompanyClick() {
        val company = order ?: return
        // No phones does nothing, one phone dials it directly, and several open a list whose
        // choice comes back through `callCompanyPhone`.
        when (company.companyPhones.size) {
            0 -> return
            1 -> callCompanyPhone(0)
            else -> viewState.showPhones(company.companyPhones)
        }
    }

    fun clearCart() {
        // `doAfterTerminate` calls `addDishesToCart` on success and on error alike, so the
        // repeated dishes are added even if clearing fails; the error itself is only logged.
        interactor.clearCart()
                .observeOn(schedulers.mainScheduler())
                .doOnError { logError(it) }
                .doAfterTerminate { finishCartClear() }
                .subscribe(
                        { },
                        { ignoreError(it) }
                )
                .also { addDisposable(it) }
    }

    private fun logError(e: Throwable) {
        ErrorLogger.log(e)
    }

    private fun finishCartClear() {
        addDishesToCart()
    }

    fun openCompany() {
        val companyId = order?.companyId ?: return
        // `blockingGet` blocks the calling thread until the interactor answers; an inactive
        // company clears the screen instead of navigating.
        if (!interactor.isCompanyActive(companyId).blockingGet()) {
            viewState.clearOrderInfo()
            return
        }

        val company = interactor.getCompany(companyId).blockingGet()

        if (company.offline || company.blocked) {
            viewState.clearOrderInfo()
        } else {
            router.navigateTo("company_flow", companyId)
        }
    }

    fun openOrderAccepted() {
        router.newRootFlow("order_accepted_screen")
    }

    /**
     * `position` must be a valid index into `companyPhones`; it comes either from the list shown
     * by `showPhones` or is 0 for a single phone.
     */
    fun callCompanyPhone(position: Int) {
        val c = order ?: return
        analyticsManager.reportEvent("clickOrderCall")
        viewState.call(c.companyPhones[position])
    }

    fun onRepeatOrderClick() {
        val company = order ?: return

        // This applies the same active, offline and blocked checks as `openCompany` before
        // anything is loaded or reported.
        if (!interactor.isCompanyActive(company.companyId).blockingGet()) {
            viewState.clearOrderInfo()
            return
        }

        val c = interactor.getCompany(company.companyId).blockingGet()

        if (c.offline || c.blocked) {
            viewState.clearOrderInfo()
            return
        }

        analyticsManager.reportEvent(
                "repeatOrderClicked",
                mapOf(
                        "orderId" to orderId,
                        "userId" to interactor.getUserId()
                )
        )

        // Items with a null itemId are looked up as -1, and the result is copied into a mutable
        // list so that blocked dishes can be removed.
        dishes = interactor
                .loadDishesByIds(
                        company.items.map { item ->
                            item.itemId ?: -1
                        },
                        company.companyId
                ).blockingGet()
                .toMutableList()

        // Blocked dishes are dropped before expansion, so their order items find no match below
        // and are skipped.
        dishes.removeAll {
            isDishBlocked(it)
        }

        // Each dish is repeated as many times as it was ordered
        val newDishes = mutableListOf<Dish>()

        // For an item with count 3 the same Dish instance is added three times; a count of 0 adds
        // nothing, and items whose dish was not loaded add nothing either.
        company.items.forEach {
            val dish = dishes.firstOrNull { d -> d.id == it.itemId }
            if (dish != null) {
                repeat(it.count) {
                    newDishes.add(dish)
                }
            }
        }

        dishes = newDishes

        // If the cart already holds anything, the content is hidden and the built dishes stay in
        // `dishes`, so a later `clearCart` can add them after emptying the cart.
        if (interactor.observeCart().blockingFirst().firstOrNull() != null) {
            viewState.hideContent()
            return
        }

        addDishesToCart()
    }

    private fun addDishesToCart() {
        // Only success reports and navigates; a failure is logged and then swallowed, so the user
        // stays on this screen.
        interactor.addDishes(dishes)
                .observeOn(schedulers.mainScheduler())
                .doOnError { logAddToCartError(it) }
                .subscribe(
                        { reportRepeatOrderToCart() },
                        { ignoreError(it) }
                )
                .also { addDisposable(it) }
    }

    private fun logAddToCartError(e: Throwable) {
        ErrorLogger.log(e)
    }

    private fun isDishBlocked(dish: Dish): Boolean = dish.blocked

    private fun reportRepeatOrderToCart() {
        analyticsManager.reportEvent(
                "repeatOrderToCart", mapOf(
                "orderId" to orderId,
                "userId" to interactor.getUserId()
        )
        )
        // The repeat flags are set before navigating, so the cart screen can read them when it
        // opens.
        interactor.setRepeatOrder(true, orderId)
        interactor.setRepeatInProgress(false)

        // The cart screen is pushed on the tab navigator first, and then the router's root is
        // replaced with the main flow.
        globalTabController.push(
                "cart_screen"
        )
        router.newRootFlow(
                "main_flow"
        )
    }

    fun reportEvent(eventName: String) {
        analyticsManager.reportEvent(eventName)
    }

    fun onReviewClick() {
        val c = order ?: return
        analyticsManager.reportEvent(
                if (c.haveLastReview)
                    "clickChangeReview"
                else
                    "clickAddReview"
        )
        // The order id, the company id and this flow's name travel together as one Triple
        // argument.
        router.navigateTo(
                "order_review_flow", Triple(
                orderId,
                c.companyId,
                "my_order_info_flow"
        )
        )
    }

    fun onPayClick(paymentOption: PaymentItem?) {
        // A missing option or the cash code fails right away with the generic message and sends no
        // request.
        if (paymentOption == null || paymentOption.code == "cash") {
            viewState.showError(resourceManager.getString(R.string.unknown_error_message))
            return
        }

        interactor.payOrder(orderId)
                .observeOn(schedulers.mainScheduler())
                .doOnSubscribe { showLoadingForPayment() }
                .doAfterTerminate { hideLoadingForPayment() }
                .subscribe(
                        { handlePaymentResponse(paymentOption, it) },
                        { handlePaymentError(it) }
                )
                .also { addDisposable(it) }
    }

    private fun showLoadingForPayment() {
        viewState.setProgressVisible(true)
    }

    private fun hideLoadingForPayment() {
        viewState.setProgressVisible(false)
    }

    private fun handlePaymentResponse(paymentItem: PaymentItem, paymentResponse: PaymentResponse) {
        // Takes the first link whose code matches the chosen option and whose url is non-empty; a
        // link with a matching code but an empty url is skipped.
        val paymentLink = paymentResponse.getData().links.firstOrNull {
            it.code == paymentItem.code && !it.url.isNullOrEmpty()
        }

        if (paymentLink != null) {
            router.navigateTo(
                    "payment_screen",
                    Pair(
                            paymentLink.url,
                            orderId
                    )
            )
        } else {
            viewState.showError(resourceManager.getString(R.string.unknown_error_message))
            viewState.setLoadingVisible(true)
        }
    }

    private fun handlePaymentError(e: Throwable) {
        e.message?.let { viewState.showError(it) }
    }

    fun confirmOrder() {
        // The request is subscribed on the computation scheduler while its result is delivered on
        // the main scheduler.
        interactor.repeatOrder(orderId, 0)
                .subscribeOn(schedulers.computationScheduler())
                .observeOn(schedulers.mainScheduler())
                .doOnSubscribe { showLoadingForRepeat() }
                .doAfterTerminate { hideLoadingForRepeat() }
                .subscribe(
                        { handleRepeatResponse(it) },
                        { handleRepeatError(it) }
                )
                .also { addDisposable(it) }
    }

    private fun showLoadingForRepeat() {
        viewState.setProgressVisible(true)
    }

    private fun hideLoadingForRepeat() {
        viewState.setProgressVisible(false)
    }


    private fun handleRepeatResponse(response: ServerResponse) {
        // A result that is neither "ok" nor "error" shows nothing.
        if (response.result == "ok") {
            openOrderAccepted()
        }
        if (response.result == "error") {
            viewState.showError(response.message!!)
        }
    }

    private fun handleRepeatError(e: Throwable) {
        e.message?.let { viewState.showError(it) }
    }

    private fun ignoreError(e: Throwable) {
        // do nothing
    }

    fun cancelOrder() {
        // Without an access token it returns silently: no request is made and no message is shown.
        val token = interactor.getAccessToken() ?: return

        interactor.declineOrder(
                token, DeclineOrderRequest(
                orderId,
                resourceManager.getString(R.string.decline_client)
        )
        )
                .subscribeOn(schedulers.computationScheduler())
                .observeOn(schedulers.mainScheduler())
                .doOnSubscribe { showLoadingForCancel() }
                .doAfterTerminate { hideLoadingForCancel() }
                .subscribe(
                        { handleCancelResponse(it) },
                        { handleCancelError(it) }
                )
                .also { addDisposable(it) }
    }

    private fun showLoadingForCancel() {
        viewState.setProgressVisible(true)
    }

    private fun hideLoadingForCancel() {
        viewState.setProgressVisible(false)
    }

    private fun handleCancelResponse(serverResponse: ServerResponse) {
        // On success the details are reloaded so the screen reflects the new state, and the
        // confirmation text is shown through the error channel.
        if (serverResponse.result == "ok") {
            loadOrderDetails()
            analyticsManager.reportEvent("clickCancelOrder", mapOf("order" to orderId))
            viewState.showError(resourceManager.getString(R.string.cancel_order_message))
        }
        if (serverResponse.result == "error") {
            viewState.showError(serverResponse.message!!)
        }
    }

    private fun handleCancelError(e: Throwable) {
        e.message?.let { viewState.showError(it) }
    }

    /**
     * Read from the interactor on every access and never cached here.
     */
    val selectedPaymentItem get() = interactor.getPaymentItem()

    fun navigateToOrders() {
        // Pushes the orders list on the tab navigator and then resets the router to the main flow,
        // the same order of steps used after a repeat.
        globalTabController.push(
                "my_orders_screen"
        )
        router.newRootFlow("main_flow")
    }

    /** Opens a link of the payment sheet (a provider's terms) in the app's web viewer. */
    fun openUrl(url: String) {
        router.openScreen("web_viewer_screen", Pair("", url))
    }
}
