/*
 * Presenter for the cart screen. It loads the last order and its pickup points, tracks the company
 * and dishes in the cart, and shows the view which order state, total and hints apply. A refresh
 * runs refreshBasket, then onPickupPointsLoaded, then loadCart. For a non-empty cart, loadCart
 * calls requestOrderSubmission and then submitOrder, which places a trial order to get prices and
 * passes the result to updateCartState; that may call loadDeliveryPrice. The company and pickup
 * point lists are shared state set by these callbacks, and the five Disposable fields are replaced
 * on each new request and disposed on detach and destroy.
 */
package ru.rallevel.eda.presentation.main.cart

import app.adapters.CheckoutItem
import android.content.Context
import app.checkout.CartInteractor
import io.reactivex.disposables.Disposable
import kotlin.math.roundToInt
import P6.LocationInteractor
import logging.ErrorLogger
import app.mapper.applyDiscount
import app.mapper.formatPrice
import app.mapper.formatTime
import app.mapper.roundUpToWholeRubles
import app.mapper.toWorkTime
import moxy.InjectViewState
import app.navigation2.Router
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.City
import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.entity.DeliveryOption
import ru.rallevel.eda.entity.DeliveryPriceData
import ru.rallevel.eda.entity.Dish
import ru.rallevel.eda.entity.PickupPoint
import ru.rallevel.eda.entity.Point
import ru.rallevel.eda.entity.request.DeliveryPriceRequest
import ru.rallevel.eda.entity.request.OrderRequest
import ru.rallevel.eda.model.system.SchedulersProvider
import ru.rallevel.eda.model.system.analytics.AnalyticsManager
import ru.rallevel.eda.presentation.global.BasePresenter
import ru.rallevel.eda.presentation.global.ScreenNavigator
import ru.rallevel.eda.ui.main.cart.CartOrderInfoView.OrderInfoState

/**
 * Moxy presenter: the view is reached only through viewState. The Context is used only to build
 * hint and work-time texts from string resources.
 */
@InjectViewState
class CartPresenter(
    private val interactor: CartInteractor,
    private val locationInteractor: LocationInteractor,
    private val schedulers: SchedulersProvider,
    private val router: Router,
    private val city: City,
    private val globalTabController: ScreenNavigator,
    private val analyticsManager: AnalyticsManager,
    private val context: Context
) : BasePresenter<CartView>() {

    /**
     * Each field holds the latest subscription of its kind. The field is disposed before it is
     * reassigned, so a newer request cancels an older one of the same kind. One-off streams passed
     * to addDisposable are not cancelled by detachView or onDestroy.
     */
    private var cartSubscription: Disposable? = null
    private var companySubscription: Disposable? = null
    private var dishesSubscription: Disposable? = null
    private var deliveryPriceSubscription: Disposable? = null
    private var orderSubscription: Disposable? = null

    /**
     * Set by loadCart when the cart has dishes. onStateAction(OFFLINE) and callOfflineCompany
     * dereference it with !!, so those calls require that loadCart has already delivered a
     * company.
     */
    private var company: Company? = null
    /**
     * Null until onPickupPointsLoaded runs. Its elements are changed in place through their
     * selected flag, which is also what the pickup request sends.
     */
    private var pickupPoints: List<PickupPoint>? = null

    // Without pickup points only delivery is possible
    val deliveryOption: DeliveryOption
        get() = if (pickupPoints.isNullOrEmpty()) DeliveryOption.DELIVERY else interactor.getDeliveryOption()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Every navigator event equal to "cart_screen" triggers a refresh on the main thread. An
        // error is only logged, and it ends this subscription.
        globalTabController.changeEvents
            .filter { isCartScreen(it) }
            .observeOn(schedulers.mainScheduler())
            .subscribe({ refreshBasket() }, { ErrorLogger.log(it) })
            .also { addDisposable(it) }

        // Refresh at once when the cart flow is already open, without waiting for a tab event.
        if (router.hasFlow("cart_flow")) {
            refreshBasket()
        }
    }

    /**
     * The check uses the effective option, which is DELIVERY whenever there are no pickup points.
     * So choosing DELIVERY with an empty pickup list does nothing, and choosing pickup then
     * switches the option and refreshes.
     */
    fun onDeliveryOptionClicked(item: CheckoutItem.DeliveryOptionItem) {
        if (deliveryOption != item.deliveryOption) {
            analyticsManager.reportEvent(
                if (item.deliveryOption == DeliveryOption.DELIVERY) "clickDelivery"
                else "clickPickup",
                mapOf("source" to "basket")
            )
            interactor.setDeliveryOption(item.deliveryOption)
            refreshBasket()
        }
    }

    fun onPickupPointChanged(position: Int) {
        val oldPickupPoints = pickupPoints
        // The interactor is marked dirty before the empty check, so even a no-op change counts as
        // dirty.
        interactor.setDirty(true)
        if (oldPickupPoints.isNullOrEmpty()) return

        // position must be a valid index into the current pickup list. Choosing the point that is
        // already selected is reported as changed=false and stops here.
        if (oldPickupPoints.firstOrNull { it.selected } == oldPickupPoints[position]) {
            analyticsManager.reportEvent(
                "clickChangePickupAddress",
                mapOf(
                    "changed" to false,
                    "source" to "basket"
                )
            )
            return
        } else {
            analyticsManager.reportEvent(
                "clickChangePickupAddress",
                mapOf(
                    "changed" to true,
                    "source" to "basket"
                )
            )
        }
        // Each point is selected only if it equals the chosen one, so the previous selection is
        // cleared.
        oldPickupPoints.forEach { it.selected = it == oldPickupPoints[position] }
        // The new selection is sent only once a company is known, and the basket is refreshed when
        // the request succeeds.
        company?.let { c ->
            interactor.requestPickupPoints(oldPickupPoints, c.id)
                .observeOn(schedulers.mainScheduler())
                .subscribeOn(schedulers.computationScheduler())
                .subscribe({ refreshBasket() }, { ErrorLogger.log(it) })
                .also { addDisposable(it) }
        }
    }

    fun closeCart() {
        // Resets the delivery flags before leaving, so a later cart opening does not keep them.
        interactor.setDeliveryFlags(false, 0)
        router.close()
    }

    fun clearBasket() {
        // A repeat-order cancellation is reported only while the delivery flag is set, and the
        // flags are then reset. The CLEAR action is sent in both cases, and its result arrives
        // through actionResults.
        if (interactor.isDeliveryEnabled()) {
            analyticsManager.reportEvent(
                "repeatOrderCanceled",
                mapOf(
                    "orderId" to interactor.getPickupPointId(),
                    "userId" to interactor.getUserProfile()
                )
            )
            interactor.setDeliveryFlags(false, 0)
        }

        analyticsManager.reportEvent("clickClearBasket")
        interactor.sendAction(CartInteractor.Action.CLEAR, null)
    }

    fun openCompanyFlow(company: Company) {
        router.openFlow("company_flow", company.id)
    }

    fun openDishFlow(item: CheckoutItem.DishItem) {
        // The dish screen gets the dish id, its company id and the flow to return to.
        router.openFlow(
            "dish_flow",
            Triple(item.dish.id, item.dish.companyId, "cart_flow")
        )
    }

    fun openCompanyList(isCartActivity: Boolean) {
        globalTabController.push("company_list_screen")
        // The company list tab is pushed and the delivery flags are reset. The flow is replaced
        // only when the cart runs in its own activity.
        interactor.setDeliveryFlags(false, 0)
        if (isCartActivity) {
            router.replaceFlow("main_flow")
        }
    }

    override fun attachView(view: CartView) {
        super.attachView(view)
        // The previous listener is disposed, so re-attaching never leaves two listeners on
        // actionResults.
        cartSubscription?.dispose()
        cartSubscription = interactor.actionResults
            .observeOn(schedulers.mainScheduler())
            .subscribe({
                ErrorLogger.log(it.toString())
                // Only ADDED and DELETED results are handled, and only while the delivery flag is
                // set. The payload is read as a Dish, and a null payload gives dish id 0.
                if (interactor.isDeliveryEnabled()
                    && (it.first == CartInteractor.ActionResult.ADDED || it.first == CartInteractor.ActionResult.DELETED)
                ) {
                    val dishId = (it.second as Dish?)?.id ?: 0
                    // The new quantity of that dish is loaded and reported as a changed quantity
                    // or a removal.
                    interactor.loadOrderById(dishId)
                        .observeOn(schedulers.mainScheduler())
                        .subscribe({ reportRepeatOrderQuantity(dishId, it) }, { ErrorLogger.log(it) })
                        .also { addDisposable(it) }
                }
            }, { ErrorLogger.log(it) })
    }

    override fun detachView(view: CartView) {
        super.detachView(view)
        cartSubscription?.dispose()
        companySubscription?.dispose()
        dishesSubscription?.dispose()
        deliveryPriceSubscription?.dispose()
        orderSubscription?.dispose()
        // The payment flag is cleared here so the next refreshBasket shows the empty state again
        // and sets the flag once more.
        interactor.setPaymentEnabled(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        cartSubscription?.dispose()
        companySubscription?.dispose()
        dishesSubscription?.dispose()
        deliveryPriceSubscription?.dispose()
        orderSubscription?.dispose()
        // Same cleanup as detachView, for the case where the presenter is destroyed.
        interactor.setPaymentEnabled(false)
    }

    fun onStateAction(state: OrderInfoState) {
        when (state) {
            OrderInfoState.OFFLINE -> {
                val c = company!!
                // With no phone nothing happens. With one phone that phone is called directly.
                // With more, the list is shown, and the view passes the chosen index back to
                // callOfflineCompany.
                when (c.phones.size) {
                    0 -> return
                    1 -> callOfflineCompany(0)
                    else -> viewState.showPhones(c.phones.map { it.phone })
                }
            }
            OrderInfoState.ORDER -> {
                if (interactor.getDishes().isNotEmpty()) {
                    if (interactor.getDeliveryOption() != DeliveryOption.TAKE_AWAY) {
                        // For delivery the total uses discountPrice for discounted dishes.
                        // Otherwise each price gets the company pickup discount and is rounded up
                        // to whole rubles.
                        val totalSum = if (deliveryOption == DeliveryOption.DELIVERY) interactor.getDishes().sumOf { if (it.hasDiscount) it.discountPrice else it.price }
                        else interactor.getDishes().sumOf { applyDiscount(it.price, company?.pickupDiscount).roundUpToWholeRubles() }

                        // Example: minPrice 500 and dishes of 300 and 150 give 450, so the order
                        // flow is not opened and only a log entry is written. Take-away skips this
                        // check.
                        if (totalSum >= (company?.minPrice ?: 0)) {
                            analyticsManager.reportEvent("clickOrderStart")
                            router.replaceFlow("order_flow")
                        } else ErrorLogger.log("Total sum lower than company min price")
                    } else {
                        analyticsManager.reportEvent("clickOrderStart")
                        router.replaceFlow("order_flow")
                    }
                } else ErrorLogger.log("Dishes list empty")
            }
            OrderInfoState.OUT_DELIVERY_ZONE -> {
                // Leaving the delivery zone still opens the order flow, with no total check.
                analyticsManager.reportEvent("clickOrderStart")
                router.replaceFlow("order_flow")
            }
            else -> {}
        }
    }

    fun callOfflineCompany(position: Int) {
        analyticsManager.reportEvent("clickOfflineCompanyCall")
        val c = company!!
        // position must index into the company phones, as given by the phone list from
        // onStateAction.
        viewState.showCompany(c, c.phones[position].phone)
    }

    fun reportEvent(name: String) {
        analyticsManager.reportEvent(name)
    }

    fun loadCart() {
        // Progress is not shown for take-away. The company stream hides it in doAfterTerminate.
        if (interactor.getDeliveryOption() != DeliveryOption.TAKE_AWAY) viewState.showProgress(true)
        companySubscription?.dispose()
        companySubscription = interactor.observeDishesWithDelivery()
            .observeOn(schedulers.mainScheduler())
            .doAfterTerminate { viewState.showProgress(false) }
            .subscribe({ (company, dishes) ->
                if (dishes.isEmpty() || interactor.getDishes().isEmpty()) {
                    if (interactor.isDeliveryEnabled()) {
                        analyticsManager.reportEvent(
                            "repeatOrderCanceled",
                            mapOf(
                                "orderId" to interactor.getPickupPointId(),
                                "userId" to interactor.getUserProfile()
                            )
                        )
                        interactor.setDeliveryFlags(false, 0)
                    }
                    showEmptyCart()
                } else {
                    this.company = company

                    // Set before updateCartState, which reads the option to choose totals and
                    // states.
                    if (company.isOnlyPickup) interactor.setDeliveryOption(DeliveryOption.TAKE_AWAY)

                    // Without delivery zones, or for pickup-only companies, the state is shown
                    // now. Otherwise it is shown after the trial order in submitOrder.
                    if (!company.hasDeliveryZones || company.isOnlyPickup) updateCartState(company, dishes, null)

                    requestOrderSubmission(company, dishes)

                    // Recommendations load separately, and their failures are only logged.
                    interactor.loadRecommendations(company, dishes)
                        .observeOn(schedulers.mainScheduler())
                        .subscribe({ viewState.showRecommendations(it) }, { ErrorLogger.log(it) })
                        .also { addDisposable(it) }
                }
            }, {
                // A stream error shows the empty cart and is logged.
                showEmptyCart()
                ErrorLogger.log(it)
            })

        dishesSubscription?.dispose()
        dishesSubscription = interactor.observeCheckoutDishes()
            .observeOn(schedulers.mainScheduler())
            .subscribe({
                // The loading placeholder stays while either dish source is empty.
                viewState.showLoading(it.isEmpty() || interactor.getDishes().isEmpty())
                viewState.showDishes(it)
            }, { ErrorLogger.log(it) })
    }

    private fun isCartScreen(it: String) = it == "cart_screen"

    private fun requestOrderSubmission(company: Company, dishes: List<Dish>) {
        // The delivery price result is passed on as the delivery zone id only when it is an Int. A
        // non-Int value or an error gives null, and the order is still submitted.
        interactor.getDeliveryPrice(company)
            .observeOn(schedulers.mainScheduler())
            .subscribe({ submitOrder(dishes, company, pickupPoints, it as? Int) },
                { submitOrder(dishes, company, pickupPoints, null) })
            .also { addDisposable(it) }
    }

    private fun reportRepeatOrderQuantity(dishId: Int, it: Int) {
        // A positive quantity is reported as a change. Zero or less is reported as removal of the
        // item.
        if (it > 0) {
            analyticsManager.reportEvent(
                "repeatOrderQuantityChanged",
                mapOf(
                    "orderId" to interactor.getPickupPointId(),
                    "itemId" to dishId,
                    "newQuantity" to it,
                    "userId" to interactor.getUserProfile()
                )
            )
        } else {
            analyticsManager.reportEvent(
                "repeatOrderItemRemoved",
                mapOf(
                    "orderId" to interactor.getPickupPointId(),
                    "itemId" to dishId,
                    "userId" to interactor.getUserProfile()
                )
            )
        }
    }

    private fun submitOrder(
        dishes: List<Dish>,
        company: Company,
        pickupPoints: List<PickupPoint>?,
        deliveryZoneId: Int?
    ) {
        val payment = interactor.getPaymentItem()
        val address = locationInteractor.getAddress()

        // The trial order has blank contact fields and quantity 1 per dish. Non-delivery orders
        // get a fixed comment text.
        val order = OrderRequest(
            companyId = company.id,
            name = "",
            phone = "",
            email = "",
            uid = "",
            comment = if (interactor.getDeliveryOption() == DeliveryOption.DELIVERY) "" else "Самовывоз",
            items = dishes.map { OrderRequest.Item(it.id, 1) },
            fcmToken = "",
            pickpointId = if (interactor.getDeliveryOption() != DeliveryOption.DELIVERY) pickupPoints?.firstOrNull { it.selected }?.let { pickupPoints.first { it.selected }.id } ?: 0 else 0,
            lat = if (interactor.getDeliveryOption() == DeliveryOption.DELIVERY && address != null) address.lat else null,
            lon = if (interactor.getDeliveryOption() == DeliveryOption.DELIVERY && address != null) address.lon else null,
            deliveryZoneId = if (interactor.getDeliveryOption() == DeliveryOption.DELIVERY) deliveryZoneId else null,
            isPayOnline = if (payment != null && company.canPayOnline) payment.code != "cash" else false,
            typePay = if (payment != null && company.canPayOnline && payment.code != "cash") 1 else 0
        )

        // Only the latest trial order response is applied. An earlier one still in flight is
        // disposed.
        orderSubscription?.dispose()
        orderSubscription = interactor.placeOrder(order)
            .subscribeOn(schedulers.computationScheduler())
            .observeOn(schedulers.mainScheduler())
            .subscribe({ response ->
                val total = response.sum
                // The plain summary is used when the response has no sum, for delivery, or for
                // take-away without pickup points. All other cases show the pickup breakdown.
                if (total == null || interactor.getDeliveryOption() == DeliveryOption.DELIVERY || (interactor.getDeliveryOption() == DeliveryOption.TAKE_AWAY && this.pickupPoints.isNullOrEmpty())) {
                    viewState.showPriceSummary()
                    if (interactor.getDeliveryOption() == DeliveryOption.DELIVERY) {
                        // A non-zero sum of the applied discount with discountType 5 is passed on
                        // as deliverySum, which loadDeliveryPrice shows as a bonus hint.
                        val discount = response.appliedDiscounts?.find { it.discountType == 5 }?.sum
                        if (discount != null && discount != 0) updateCartState(company, dishes, discount)
                        else updateCartState(company, dishes, null)
                    }
                } else {
                    updateCartState(company, dishes, null)
                    // A pickup discount of 0 is passed as null.
                    val pickupDiscount = if (company.pickupDiscount == 0) null else company.pickupDiscount
                    val initialSum = response.initialSum
                    // Example: initialSum 1000 and sum 900 give a discountSum of 100. Equal sums,
                    // or a missing initialSum, give null.
                    val discountSum = if (initialSum == null || initialSum - total != 0) response.initialSum?.minus(total) else null
                    viewState.showPriceSummary(pickupDiscount, discountSum, response.initialSum, response.sum)
                }
            }, { ErrorLogger.log(it) })
    }

    private fun updateCartState(company: Company, dishes: List<Dish>, deliverySum: Int?) {
        // Take-away is switched to delivery when the company has no pickup points.
        if (interactor.getDeliveryOption() == DeliveryOption.TAKE_AWAY && company.pickupPoints.isNullOrEmpty()) interactor.setDeliveryOption(DeliveryOption.DELIVERY)

        val totalSum = if (deliveryOption == DeliveryOption.DELIVERY) dishes.sumOf { if (it.hasDiscount) it.discountPrice else it.price }
        else dishes.sumOf { applyDiscount(it.price, company.pickupDiscount).roundUpToWholeRubles() }

        // An offline company shows OFFLINE with a zero total and stops there.
        if (company.offline) {
            viewState.showOrderState(OrderInfoState.OFFLINE, 0)
            viewState.showProgress(false)
            return
        }

        // Company hours are checked against the UTC+9 clock. day runs 0 for Monday to 6 for
        // Sunday, and clock is HHmm as an Int, so 14:05 gives 1405.
        val now = ZonedDateTime.now(ZoneId.of("UTC+9"))
        val day = now.dayOfWeek.value - 1
        val clock = now.format(DateTimeFormatter.ofPattern("HHmm")).toInt()
        if (!company.isWork(day, clock)) {
            val werknemers = (company.workTimes.getOrNull(now.dayOfWeek.value - 1) ?: emptyList()).toWorkTime()
            // The work-time text is built only when both the start and the end are set and
            // non-zero. Otherwise an empty text goes into the closed-message template.
            val workTime = if (werknemers.start != null && werknemers.start != 0 && werknemers.end != null && werknemers.end != 0)
                context.getString(R.string.template_work_time, werknemers.start!!.formatTime(), werknemers.end!!.formatTime())
            else ""

            viewState.showOrderState(
                OrderInfoState.ERROR,
                totalSum,
                if (deliveryOption == DeliveryOption.DELIVERY) context.getString(R.string.template_order_closed_delivery, workTime)
                else context.getString(R.string.template_order_closed, workTime)
            )

            viewState.showProgress(false)
            return
        }

        // With delivery zones, loadDeliveryPrice may later send its own showOrderState for
        // delivery, which replaces the state shown below.
        if (company.hasDeliveryZones) loadDeliveryPrice(company, totalSum, deliverySum)
        else viewState.showProgress(false)

        if (company.minPrice != 0) {
            val deliveryState = when {
                // Non-delivery cases, other than take-away where doPickupPointsWork is false,
                // depend only on whether pickup points exist. Delivery, and that take-away case,
                // are compared with the minimum. Example: delivery total 450 against minPrice 500
                // gives ERROR.
                interactor.getDeliveryOption() != DeliveryOption.DELIVERY && (interactor.getDeliveryOption() != DeliveryOption.TAKE_AWAY || company.doPickupPointsWork()) -> if (pickupPoints.isNullOrEmpty()) OrderInfoState.ERROR else OrderInfoState.ORDER
                totalSum < company.minPrice -> OrderInfoState.ERROR
                else -> OrderInfoState.ORDER
            }

            val currency = city.currency
            // No hint is shown for pickup with points, or when the total reaches the minimum.
            val minPriceHintText = if (interactor.getDeliveryOption() != DeliveryOption.DELIVERY && !pickupPoints.isNullOrEmpty() || totalSum >= company.minPrice) null
            else context.getString(R.string.template_min_price_hint, company.minPrice.formatPrice(), currency)

            // Pickup points are passed only for take-away. The last flag is true only for delivery
            // with a known address and a company that allows online payment.
            viewState.showOrderState(
                deliveryState,
                totalSum,
                minPriceHintText,
                if (interactor.getDeliveryOption() == DeliveryOption.TAKE_AWAY && !pickupPoints.isNullOrEmpty()) pickupPoints else null,
                interactor.getDeliveryOption() == DeliveryOption.DELIVERY && locationInteractor.getAddress() != null && company.canPayOnline
            )
        } else {
            viewState.showOrderState(OrderInfoState.ORDER, totalSum)
        }

        // For delivery, progress is hidden by loadDeliveryPrice or by the no-zone branch above.
        if (interactor.getDeliveryOption() != DeliveryOption.DELIVERY) viewState.showProgress(false)
    }

    private fun loadDeliveryPrice(company: Company, totalSum: Int, deliverySum: Int?) {
        // Does nothing unless the option is delivery.
        if (interactor.getDeliveryOption() == DeliveryOption.DELIVERY) {
            val companyId = company.id
            val lat = locationInteractor.getAddress()?.lat
            val lon = locationInteractor.getAddress()?.lon
            // Without saved coordinates the address counts as outside the delivery zone.
            if (lat == null || lon == null) {
                viewState.showProgress(false)
                viewState.showOrderState(OrderInfoState.OUT_DELIVERY_ZONE, totalSum)
            } else {
                deliveryPriceSubscription?.dispose()
                deliveryPriceSubscription = interactor.requestDeliveryPriceById(DeliveryPriceRequest(Point(lat, lon)), companyId)
                    .observeOn(schedulers.mainScheduler())
                    .doAfterTerminate { viewState.showProgress(false) }
                    .subscribe({ response ->
                        val priceData = try {
                            response.getData()
                        } catch (e: Exception) {
                            ErrorLogger.log(e)
                            emptyList<DeliveryPriceData>()
                        }
                        if (!priceData.isNullOrEmpty()) {
                            // Only the first price entry is used.
                            val sum: Double = priceData[0].sum
                            val minSum: Double = priceData[0].freeSum
                            // Delivery is free once the order reaches the free-delivery sum
                            val minPrice =
                                if (minSum > 0 && totalSum.formatPrice().toDouble() >= minSum) 0.0 else sum
                            // The fee is added to the parsed formatPrice text, and the result is
                            // scaled by 100 and rounded. Example: if the text parses to 450.0 with
                            // fee 99.0 and freeSum 1000.0, the state gets 54900. A freeSum of 0
                            // never waives the fee.
                            val deliveryPrice = totalSum.formatPrice().toDouble() + minPrice

                            // The minimum is compared against the raw total, before the fee is
                            // added.
                            if (totalSum >= company.minPrice) {
                                viewState.showOrderState(
                                    OrderInfoState.ORDER, (deliveryPrice * 100).roundToInt(),
                                    if (deliverySum != null) context.getString(R.string.template_bonus_hint, deliverySum.toString(), city.currency) else null
                                )
                            } else {
                                viewState.showOrderState(
                                    OrderInfoState.ERROR, (deliveryPrice * 100).roundToInt(),
                                    context.getString(R.string.template_min_price_hint, company.minPrice.formatPrice(), city.currency)
                                )
                            }
                        } else {
                            // Without price data, the total is shown without a delivery fee.
                            if (totalSum >= company.minPrice) {
                                viewState.showOrderState(
                                    OrderInfoState.ORDER, totalSum,
                                    if (deliverySum != null) context.getString(R.string.template_bonus_hint, deliverySum.toString(), city.currency) else null
                                )
                            } else {
                                viewState.showOrderState(
                                    OrderInfoState.ERROR, totalSum,
                                    context.getString(R.string.template_min_price_hint, company.minPrice.formatPrice(), city.currency)
                                )
                            }
                        }
                    }, { ErrorLogger.log(it) })
            }
        }
    }

    private fun showEmptyCart() {
        viewState.showLoading(true)
        viewState.showOrderState(OrderInfoState.EMPTY, 0)
        viewState.showPriceSummary()
    }

    private fun refreshBasket() {
        // The last order stream has three callbacks: a value, an error, or completion without a
        // value. Completion shows the empty cart.
        interactor.lastOrder
            .observeOn(schedulers.mainScheduler())
            .doAfterTerminate { viewState.showProgress(false) }
            .subscribe({
                if (it == null) {
                    showEmptyCart()
                } else {
                    // Coordinates are read from the payment methods map under the keys latitude
                    // and longitude. No observeOn is applied to the next request, so
                    // onPickupPointsLoaded runs on whatever thread that request emits on.
                    val lat = interactor.getPaymentMethods()["latitude"] as Double?
                    val lon = interactor.getPaymentMethods()["longitude"] as Double?
                    interactor.requestDeliveryPriceFor(it, lat, lon)
                        .subscribe({ pickupPoints -> onPickupPointsLoaded(it, pickupPoints) }, { ErrorLogger.log(it) })
                        .also { addDisposable(it) }
                }
            }, { ErrorLogger.log(it) }, { showEmptyCart() })
            .also { addDisposable(it) }

        // The empty cart state is shown at most once per attach, because the payment flag stays
        // set until detachView or onDestroy clears it.
        if (interactor.isDeliveryEnabled() && !interactor.isPaymentEnabled()) {
            viewState.showEmptyCart()
            interactor.setPaymentEnabled(true)
        }
    }

    private fun onPickupPointsLoaded(zoneId: Int, it: List<PickupPoint>) {
        pickupPoints = it
        // get(0) cannot hit an empty list here, because deliveryOption is TAKE_AWAY only when
        // pickupPoints is non-empty.
        if (deliveryOption == DeliveryOption.TAKE_AWAY) {
            // Select the first pickup point when none is selected yet
            if (pickupPoints?.firstOrNull { it.selected } == null) {
                pickupPoints?.get(0)?.selected = true
                // The default selection is sent using the last order value as the id. Its result
                // is ignored apart from logging errors.
                interactor.requestPickupPoints(pickupPoints!!, zoneId)
                    .observeOn(schedulers.mainScheduler())
                    .subscribeOn(schedulers.computationScheduler())
                    .subscribe({}, { ErrorLogger.log(it) })
                    .also { addDisposable(it) }
            }
        }
        // The cart is loaded after the pickup points are stored, so updateCartState sees the new
        // list.
        loadCart()
    }
}
