/*
 * Keeps a compact cart summary for one company up to date. Attaching the view fetches a
 * pickup-point list and then subscribes to the interactor's cart stream. Each emission that has
 * dishes builds an OrderRequest and sends it through placeOrder, and the returned sum becomes the
 * shown total. The company, the pickup points and two disposables are shared across these
 * callbacks. Detaching or destroying disposes both subscriptions and resets the flags, so the
 * chain starts over on the next attach.
 */
package ru.rallevel.eda.presentation.main.cart

import app.checkout.CartInteractor
import io.reactivex.disposables.Disposable
import P6.LocationInteractor
import logging.ErrorLogger
import moxy.InjectViewState
import app.navigation2.Router
import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.entity.DeliveryOption
import ru.rallevel.eda.entity.Dish
import ru.rallevel.eda.entity.PickupPoint
import ru.rallevel.eda.entity.request.OrderRequest
import ru.rallevel.eda.model.system.SchedulersProvider
import ru.rallevel.eda.model.system.analytics.AnalyticsManager
import ru.rallevel.eda.presentation.global.BasePresenter

/**
 * companyId fixes which company's cart this presenter totals; carts for any other company are
 * shown as empty.
 */
@InjectViewState
class CartInfoPresenter(
    private val interactor: CartInteractor,
    private val locationInteractor: LocationInteractor,
    private val schedulers: SchedulersProvider,
    private val router: Router,
    private val companyId: Int,
    private val analyticsManager: AnalyticsManager
) : BasePresenter<CartInfoView>() {

    /**
     * Last company received from the cart stream; selectPickupPoint sends a new selection only
     * while this is set.
     */
    private var company: Company? = null

    /**
     * Null until a pickup-point request succeeds; calculateOrder reads the selected entry from it
     * for pickpointId.
     */
    private var pickupPoints: List<PickupPoint>? = null

    /**
     * Each is disposed before being replaced, so at most one calculation and one cart subscription
     * are live.
     */
    private var calculateSubscription: Disposable? = null
    private var cartSubscription: Disposable? = null

    /**
     * Cleared when a calculation starts and set when it finishes or fails.
     */
    private var dataLoaded = false

    /**
     * Stays false until the first successful calculation, so the loading indicator is skipped for
     * the initial total and shown only for later recalculations.
     */
    private var loadingShown = false

    override fun onDestroy() {
        super.onDestroy()
        dataLoaded = false
        loadingShown = false
        viewState.showLoading(false)
        calculateSubscription?.dispose()
        cartSubscription?.dispose()
    }

    private fun calculateOrder(dishes: List<Dish>, company: Company?, deliveryZoneId: Int) {
        this.company = company

        dataLoaded = false

        val address = locationInteractor.getAddress()

        val paymentItem = interactor.getPaymentItem()
        // A missing payment item counts as not paying online; any item whose code is not "cash"
        // counts as online and also sets typePay to 1.
        val useAppliedDiscount = if (paymentItem != null) {
            paymentItem.code != "cash"
        } else {
            false
        }

        // Each dish becomes one line with quantity 1, so a dish listed twice yields two lines.
        val items = mutableListOf<OrderRequest.Item>()
        for (dish in dishes) {
            items.add(OrderRequest.Item(dish.id, 1))
        }

        // For any option other than DELIVERY, pickpointId is the selected point's id, or 0 when
        // nothing is selected or the list is not loaded. Zone and coordinates are sent only for
        // DELIVERY.
        val orderData = OrderRequest(
            companyId = companyId,
            phone = "",
            name = "",
            uid = "",
            fcmToken = "",
            isPayOnline = useAppliedDiscount,
            items = items,
            comment = interactor.getOrderComment() ?: "",
            pickpointId = if (interactor.getDeliveryOption() != DeliveryOption.DELIVERY) pickupPoints?.firstOrNull { it.selected }?.id
                ?: 0 else 0,
            typePay = if (useAppliedDiscount) 1 else 0,
            deliveryZoneId = if (interactor.getDeliveryOption() == DeliveryOption.DELIVERY) deliveryZoneId else null,
            lat = if (interactor.getDeliveryOption() == DeliveryOption.DELIVERY) address?.lat else null,
            lon = if (interactor.getDeliveryOption() == DeliveryOption.DELIVERY) address?.lon else null
        )

        calculateSubscription = interactor.placeOrder(orderData)
            .subscribeOn(schedulers.computationScheduler())
            .observeOn(schedulers.mainScheduler())
            .doOnSubscribe {
                if (loadingShown) {
                    viewState.showLoading(true)
                }
            }
            .subscribe({ response ->
                val sum = response.sum?.toInt()
                // A null sum or an emptied cart leaves the view untouched. Example: a sum of 350.0
                // becomes 350 and is shown as a total of 35000.
                if (sum != null && interactor.getDishes().isNotEmpty()) {
                    viewState.showCartInfo(
                        total = sum * 100,
                        count = dishes.size,
                        pickupPoints = if (getDeliveryOption() == DeliveryOption.TAKE_AWAY) pickupPoints else null
                    )
                    dataLoaded = true
                    loadingShown = true
                    viewState.showLoading(false)
                }
            }, {
                // A failed calculation still counts as finished and hides the indicator.
                dataLoaded = true
                viewState.showLoading(false)
                ErrorLogger.log(it)
            })
    }

    private fun loadPickupPoints() {
        // Coordinates come from the payment-methods map; a missing key gives null, and a value
        // that is not a Double throws ClassCastException.
        val lat = interactor.getPaymentMethods()["latitude"] as Double?
        val lng = interactor.getPaymentMethods()["longitude"] as Double?
        addDisposable(
            interactor.requestDeliveryPriceFor(companyId, lat, lng)
                .subscribe({ pickupPoints ->
                    this.pickupPoints = pickupPoints
                    // observeCart runs on success and on failure alike, so totals still appear
                    // when pickup points could not be loaded.
                    observeCart()
                }, {
                    ErrorLogger.log(it)
                    observeCart()
                })
        )
    }

    fun observeCart() {
        // Disposing first keeps repeated calls from stacking cart subscriptions.
        cartSubscription?.dispose()
        cartSubscription = interactor.observeDeliveryPrices()
            .observeOn(schedulers.mainScheduler())
            .subscribe({ (company, dishes, deliveryZoneId) ->
                if (dishes.isNotEmpty()) {
                    if (company != null) {
                        // A cart that belongs to another company is reported as empty (0, 0), and
                        // any running calculation is cancelled.
                        if (company.id != this@CartInfoPresenter.companyId) {
                            calculateSubscription?.dispose()
                            viewState.showCartInfo(0, 0)
                            return@subscribe
                        }
                    }
                    if (loadingShown) {
                        viewState.showLoading(true)
                    }
                    // Cancelling the previous calculation stops a stale response from overwriting
                    // the newer total.
                    calculateSubscription?.dispose()
                    calculateOrder(dishes, company, deliveryZoneId)
                } else {
                    calculateSubscription?.dispose()
                    viewState.showCartInfo(0, 0)
                }
            }, {
                viewState.showLoading(false)
                ErrorLogger.log(it)
            })
    }


    fun selectPickupPoint(number: Int, entryPoint: Int) {
        // The interactor is marked dirty before any check, even when no points are loaded or the
        // selection does not change.
        interactor.setDirty(true)
        pickupPoints?.let { points ->
            if (points.isNotEmpty()) {
                val analyticsEntryPoint = when (entryPoint) {
                    0 -> "company"
                    1 -> "category"
                    2 -> "dish"
                    else -> "unknown"
                }

                val selectedBefore = points.firstOrNull { it.selected }
                // number must be a valid index into the loaded points, or the lookup throws.
                val target = points[number]

                // Reselecting the current point only reports changed=false and sends nothing.
                if (selectedBefore == target) {
                    analyticsManager.reportEvent(
                        "clickChangePickupAddress",
                        mapOf("changed" to false, "source" to analyticsEntryPoint)
                    )

                    return
                }

                analyticsManager.reportEvent(
                    "clickChangePickupAddress",
                    mapOf("changed" to true, "source" to analyticsEntryPoint)
                )

                // Flags the target as selected and clears the flag on every other point.
                for (point in points) {
                    point.selected = points[number] == point
                }
                // With no company from the cart stream the new selection stays local. Otherwise it
                // is sent, and success reloads the pickup points, which restarts observeCart.
                company?.let { company ->
                    addDisposable(
                        interactor.requestPickupPoints(points, company.id)
                            .observeOn(schedulers.mainScheduler())
                            .subscribeOn(schedulers.computationScheduler())
                            .subscribe({
                                loadPickupPoints()
                            }, {
                                ErrorLogger.log(it)
                            })
                    )
                }
            }
        }
    }

    override fun attachView(view: CartInfoView) {
        super.attachView(view)
        // Starts the chain: pickup points first, then the cart subscription.
        loadPickupPoints()
    }

    override fun detachView(view: CartInfoView) {
        // Mirrors onDestroy, so a reattached view starts from a fresh load with the indicator
        // hidden.
        super.detachView(view)
        dataLoaded = false
        loadingShown = false
        viewState.showLoading(false)
        calculateSubscription?.dispose()
        cartSubscription?.dispose()
    }

    fun getDeliveryOption(): DeliveryOption {
        return interactor.getDeliveryOption()
    }
}
