/*
 * Runs the checkout screen. It watches the cart and shows either a delivery form or a pickup-point
 * form, fetches delivery zone prices and a server-calculated total, then submits the order and
 * routes to payment or a confirmation screen. A cart emission flows through updateDeliveryOptions,
 * requestDeliveryPrice, onDeliveryPriceResponse, calculateOrder and onOrderCalculated before
 * showOrderPrice reaches the view. submitOrder builds the final request from form fields, the
 * stored address or selected pickup point, and per-dish counts; a "bad auth" failure refreshes
 * tokens and resubmits once. The company and selectedPickupPoint fields are filled by the cart
 * subscription and read later by submission, payment selection and address editing, and
 * orderSubscription is shared by several unrelated requests, so starting one cancels whichever was
 * still running.
 */
package ru.rallevel.eda.presentation.main.order

import prefs.AppPreferences
import app.checkout.CartInteractor
import P6.LocationInteractor
import order.OrderInteractor
import android.content.Context
import android.os.Handler
import android.os.Looper
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.net.UnknownHostException
import resources.ResourceManager
import moxy.InjectViewState
import app.navigation2.Router
import logging.ErrorLogger
import ru.rallevel.eda.entity.AddOrderData
import ru.rallevel.eda.entity.Address
import ru.rallevel.eda.entity.AddressAdmDiv
import ru.rallevel.eda.entity.AddressData
import ru.rallevel.eda.entity.AddressSuggestData
import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.entity.DeliveryOption
import ru.rallevel.eda.entity.DeliveryPriceData
import ru.rallevel.eda.entity.Dish
import ru.rallevel.eda.entity.PaymentItem
import ru.rallevel.eda.entity.PickupPoint
import ru.rallevel.eda.entity.Point
import ru.rallevel.eda.entity.ServerError
import ru.rallevel.eda.entity.request.DeliveryPriceRequest
import ru.rallevel.eda.entity.request.OrderRequest
import ru.rallevel.eda.entity.response.AuthTokensResponse
import ru.rallevel.eda.entity.response.CalculateResponse
import ru.rallevel.eda.entity.response.DeliveryPriceResponse
import ru.rallevel.eda.model.system.SchedulersProvider
import ru.rallevel.eda.model.system.analytics.AnalyticsManager
import ru.rallevel.eda.presentation.global.BasePresenter
import ru.rallevel.eda.presentation.global.ScreenNavigator

/**
 * Moxy presenter: every viewState call is a command for OrderView. The router changes flows and
 * screens, while globalTabController is used only to reset the tab stack when leaving for the
 * company list.
 */
@InjectViewState
class OrderPresenter(
    private val interactor: OrderInteractor,
    private val cartInteractor: CartInteractor,
    private val locationInteractor: LocationInteractor,
    private val schedulers: SchedulersProvider,
    private val router: Router,
    private val globalTabController: ScreenNavigator,
    private val prefs: AppPreferences,
    private val analyticsManager: AnalyticsManager,
    private val resourceManager: ResourceManager,
    private val context: Context
) : BasePresenter<OrderView>() {

    /**
     * Shared slot for price calculation, order submission, pay-info loading and location lookup.
     * Each new assignment disposes the previous one first, so only the most recently started of
     * these stays live.
     */
    private var orderSubscription: Disposable? = null
    /**
     * Re-created on every attachView and after saveDeliveryAddress; disposed only here and in
     * onDestroy because it is not registered through addDisposable.
     */
    private var cartSubscription: Disposable? = null
    /**
     * Set on first attach when authorized, after phone verification and in reauthorize.
     * onChangePhoneClicked, submitOrder and onOrderAccepted read it, so one of those setters must
     * have run first.
     */
    private lateinit var phone: String
    /**
     * Assigned only when the backend reports the company's pickup point as selected. submitOrder
     * checks isInitialized and returns silently in the pickup branch when it was never set.
     */
    private lateinit var selectedPickupPoint: PickupPoint
    /**
     * Replaced on every cart emission with a non-null company. selectPaymentOption guards it with
     * isInitialized, but finishOrder and updateEditedAddress read it directly.
     */
    private lateinit var company: Company
    /**
     * Nothing in this presenter sets it back to false, so the single retry applies once per
     * presenter lifetime, not once per order.
     */
    private var addressSaved = false

    /**
     * Moxy calls this once per presenter. Progress is switched on here and switched off later by
     * the cart subscription; the stored name is shown in both branches, as an empty string when
     * none is saved.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showProgress(true)

        if (!interactor.isAuthorized()) {
            analyticsManager.reportEvent("firstAuthPhone")
            // Unauthorized users are sent to phone confirmation with a null phone and "order_flow"
            // as the flow to return to.
            router.navigateTo("phone_confirm_flow", null to "order_flow")
        } else {
            // The !! relies on an authorized user always having a stored phone; getPhone is read
            // twice, once for the field and once for the view.
            phone = interactor.getPhone()!!
            viewState.showPhone(interactor.getPhone()!!)
        }

        viewState.showName(interactor.getName().orEmpty())
    }

    /**
     * Runs on every attach, including after view recreation, so the cart stream is resubscribed
     * each time; subscribeToCartUpdates disposes the previous one.
     */
    override fun attachView(view: OrderView?) {
        super.attachView(view)
        subscribeToCartUpdates()
    }

    override fun onDestroy() {
        super.onDestroy()
        orderSubscription?.dispose()
        cartSubscription?.dispose()
    }

    /**
     * The GPS path locates the device and, through isOpenMap, opens the map at the
     * reverse-geocoded address. The other path replaces the current screen with the map viewer
     * without passing an address.
     */
    fun onLocationOptionSelected(isGpsLocation: Boolean) {
        if (isGpsLocation) {
            analyticsManager.reportEvent("clickCurrentPositionAddress")
            subscribeAddressUpdates(isOpenMap = true)
        } else {
            analyticsManager.reportEvent("clickAddNewAddress")
            router.replaceScreen("map_viewer_screen")
        }
    }

    /**
     * Only an unauthorized user gets the number persisted through savePhone; for an authorized
     * user changing the number, just the in-memory field and the view are updated.
     */
    fun onPhoneVerified(phone: String) {
        if (interactor.isAuthorized()) {
            analyticsManager.reportEvent("orderChangeVerify")
        } else {
            analyticsManager.reportEvent("firstAuthVerify")
            interactor.savePhone(phone)
        }

        this.phone = phone
        viewState.showPhone(phone)
    }

    fun onChangePhoneClicked() {
        analyticsManager.reportEvent("orderChangePhone")
        // Unlike onFirstViewAttach, the current phone is passed to the confirm flow instead of
        // null.
        router.navigateTo("phone_confirm_flow", phone to "order_flow")
    }

    fun reportAnalyticsEvent(eventName: String, params: Map<String, Any>?) {
        // A null map is reported as an empty one.
        analyticsManager.reportEvent(eventName, params.orEmpty())
    }

    /**
     * Emissions whose company is null are ignored entirely, so the progress turned on in
     * doOnSubscribe stays visible until a company arrives. On stream error the delivery form is
     * shown as a fallback, and company may still be uninitialized.
     */
    private fun subscribeToCartUpdates() {
        cartSubscription?.dispose()
        cartSubscription = cartInteractor.observeDishesWithDelivery()
            .observeOn(schedulers.mainScheduler())
            .doOnSubscribe { viewState.showProgress(true) }
            .subscribe(
                { (company, dishes) ->
                    if (company != null) {
                        this.company = company
                        // The pickup form is used when the option is neither DELIVERY nor
                        // TAKE_AWAY, or is TAKE_AWAY and company.doPickupPointsWork() is true. For
                        // example, TAKE_AWAY with pickup points not working falls into the
                        // delivery form. submitOrder repeats the same test.
                        if (cartInteractor.getDeliveryOption() != DeliveryOption.DELIVERY &&
                            (cartInteractor.getDeliveryOption() != DeliveryOption.TAKE_AWAY || company.doPickupPointsWork())
                        ) {
                            viewState.showDeliveryForm(false)
                            // This request has no observeOn, so the view update is posted to the
                            // main looper by hand. Failures are only logged and the form stays
                            // without a pickup address.
                            addDisposable(interactor.getPickupPoint(company.id)
                                .subscribe(
                                    { pickupPoint ->
                                        if (pickupPoint.selected) {
                                            selectedPickupPoint = pickupPoint
                                            Handler(Looper.getMainLooper()).post {
                                                viewState.showPickupPointAddress(pickupPoint.address)
                                            }
                                        }
                                    },
                                    { throwable -> ErrorLogger.log(throwable) }
                                ))
                        } else {
                            viewState.showDeliveryForm(true)
                        }

                        // These run for both forms; updateDeliveryOptions returns early unless the
                        // option is DELIVERY, and showDeliveryAddress does the same.
                        updateDeliveryOptions(company, dishes)
                        showDeliveryAddress()
                        updateCardButton()
                        viewState.showProgress(false)
                    }
                },
                {
                    viewState.showDeliveryForm(true)
                    showDeliveryAddress()
                    viewState.showProgress(false)
                }
            )
    }

    /**
     * Delivery price loading is cleared first on every path. For DELIVERY with zones and stored
     * coordinates the price chain starts; without coordinates only the items total is shown.
     * Companies without zones get the payment providers section hidden.
     */
    private fun updateDeliveryOptions(company: Company, dishes: List<Dish>) {
        viewState.showDeliveryPriceLoading(false)

        if (cartInteractor.getDeliveryOption() != DeliveryOption.DELIVERY) return

        if (company.hasDeliveryZones) {
            val lat = locationInteractor.getAddress()?.lat
            val lon = locationInteractor.getAddress()?.lon

            if (lat != null && lon != null) {
                requestDeliveryPrice(company, dishes, lat, lon)
            } else {
                // Discounted dishes count at discountPrice, others at price. For example, 300 plus
                // a 500 dish discounted to 400 gives 700. With no dishes the sum is 0.
                val itemsTotal = dishes.sumOf { if (it.hasDiscount) it.discountPrice else it.price }
                if (itemsTotal < company.minPrice) {
                    exitOrder()
                }
                viewState.showOrderPrice(emptyList(), itemsTotal, company, null, null)
            }
        } else {
            viewState.showPaymentProviders(false, emptyList(), emptyList())
        }
    }

    /**
     * The stored coordinates are sent as a Point along with the company id. Progress wraps the
     * request, and errors are only logged, leaving the price area as updateDeliveryOptions left
     * it.
     */
    private fun requestDeliveryPrice(company: Company, dishes: List<Dish>, lat: Double, lon: Double) {
        addDisposable(cartInteractor.requestDeliveryPriceById(
            DeliveryPriceRequest(Point(lat, lon)),
            company.id
        )
            .observeOn(schedulers.mainScheduler())
            .doOnSubscribe { viewState.showProgress(true) }
            .doAfterTerminate { viewState.showProgress(false) }
            .subscribe(
                { response ->
                    onDeliveryPriceResponse(dishes, company, response, lat, lon)
                },
                { throwable ->
                    ErrorLogger.log(throwable)
                }
            ))
    }

    /**
     * The minimum-price check runs again against the local sum before any calculation. A throwing
     * getData becomes deliveryError, carried through to showOrderPrice.
     */
    private fun onDeliveryPriceResponse(dishes: List<Dish>, company: Company, response: DeliveryPriceResponse, lat: Double, lon: Double) {
        val itemsTotal = dishes.sumOf { if (it.hasDiscount) it.discountPrice else it.price }
        if (itemsTotal < company.minPrice) {
            exitOrder()
            return
        }

        var deliveryPrices: List<DeliveryPriceData> = emptyList()
        var deliveryError: String?
        try {
            deliveryPrices = response.getData()
            deliveryError = null
        } catch (e: Exception) {
            deliveryError = e.message
            ErrorLogger.log(e)
        }

        if (deliveryPrices.isNotEmpty()) {
            // Only the first zone is used; zones [12, 15] give 12. With no zones, id 0 is passed,
            // which onOrderCalculated reads as "no delivery row".
            calculateOrder(company, dishes, lat, lon, deliveryPrices.first().id, null)
        } else {
            calculateOrder(company, dishes, lat, lon, 0, deliveryError)
        }
    }

    /**
     * Builds a preview request to get a calculated total. Each dish is sent with count 1, the
     * contact and address fields are blank, the token defaults to an empty string, and pickpointId
     * is 0.
     */
    private fun calculateOrder(
        company: Company, dishes: List<Dish>, latitude: Double, longitude: Double,
        deliveryZoneId: Int, deliveryError: String?
    ) {
        val items = dishes.map { OrderRequest.Item(it.id, 1) }
        val paymentItem = cartInteractor.getPaymentItem()
        // Gives 1 only when a payment item is chosen, the company can pay online and the code is
        // not "cash". For example, "cardg" with canPayOnline gives 1, so isPayOnline and typePay
        // always agree.
        val payOnline = if (paymentItem != null && company.canPayOnline && paymentItem.code != "cash") 1 else 0
        val request = OrderRequest(
            company.id, "", "", null, "", null, "", "", items, prefs.authToken ?: "",
            pickpointId = 0, isPayOnline = payOnline != 0, deliveryZoneId = deliveryZoneId, lat = latitude, lon = longitude, typePay = payOnline
        )

        // Cancels any pending calculation, submission or other use of the shared slot before
        // starting a new one.
        orderSubscription?.dispose()
        orderSubscription = cartInteractor.placeOrder(request)
            .subscribeOn(schedulers.ioScheduler())
            .observeOn(schedulers.mainScheduler())
            .doOnSubscribe { viewState.showProgress(true) }
            .doAfterTerminate { viewState.showProgress(false) }
            .subscribe(
                { response -> onOrderCalculated(dishes, company, deliveryZoneId, deliveryError, response) },
                { throwable ->
                    ErrorLogger.log(throwable)
                    // On failure the local items total is shown with the error text in the
                    // delivery-error slot, and no delivery rows or promo.
                    val itemsTotal = dishes.sumOf { if (it.hasDiscount) it.discountPrice else it.price }
                    viewState.showOrderPrice(emptyList(), itemsTotal, company, throwable.message, null)
                }
            )
    }

    /**
     * Prefers the server's sum over the local one, applies the minimum-price rule, and turns the
     * zone id and server delivery fee into at most one delivery row for the view.
     */
    private fun onOrderCalculated(
        dishes: List<Dish>, company: Company, deliveryZoneId: Int, deliveryError: String?,
        response: CalculateResponse
    ) {
        val sum = response.sum
        val itemsTotal = if (sum != null) {
            // The server sum is truncated to an Int and then multiplied by 100, so 1234.56 becomes
            // 1234 and then 123400. The local fallback sum is used as is, without the
            // multiplication.
            sum.toInt() * 100
        } else {
            dishes.sumOf { if (it.hasDiscount) it.discountPrice else it.price }
        }

        // The promo is the sum of the first applied discount whose discountType is 5. It is null
        // when there is no discount list or no such entry.
        val promo = response.appliedDiscounts?.firstOrNull { it.discountType == 5 }?.sum

        // This compares the possibly server-derived, scaled total with minPrice; falling short
        // leaves checkout through exitOrder.
        if (itemsTotal < company.minPrice) {
            exitOrder()
            return
        }

        // A missing sumDelivery counts as 0.0. The single row carries only the zone, company and
        // fee; its other numeric fields are 0.0.
        val deliveryFee = response.sumDelivery?.toDouble() ?: 0.0
        val deliveryData = if (deliveryZoneId != 0) {
            listOf(DeliveryPriceData(deliveryZoneId, company.id, 0.0, deliveryFee, 0.0))
        } else {
            emptyList()
        }

        viewState.showOrderPrice(deliveryData, itemsTotal, company, deliveryError, promo)
    }

    /**
     * Form validation is silent: DELIVERY with an empty streetHouse, an empty name, a pickup form
     * without a selected point, or a missing auth token all return without a message or request.
     */
    fun submitOrder(
        name: String, email: String?, street: String?, houseNumber: String?,
        streetHouse: String, apartment: String, entrance: String, floor: String, comment: String, deliveryZoneId: Int?
    ) {
        val paymentOption = getPaymentItem()
        var canPayOnline = false

        // canPayOnline starts true only with a payment item, a non-null zone id and a non-"cash"
        // code. Inside the stream it is cleared again for pickup orders or companies that cannot
        // pay online.
        if (paymentOption != null && deliveryZoneId != null) {
            canPayOnline = paymentOption.code != "cash"
        }

        if (cartInteractor.getDeliveryOption() == DeliveryOption.DELIVERY && streetHouse.isEmpty()) return
        if (name.isEmpty()) return

        var selectedAddress = locationInteractor.getAddress()
        val isPickup = cartInteractor.getDeliveryOption() == DeliveryOption.TAKE_AWAY
        var recommendationCount = 0
        var mainMenuCount = 0
        var addressExtended: OrderRequest.AddressExtended? = null

        val addressStr: String
        val pickupId: Int
        // Same form choice as subscribeToCartUpdates. The pickup branch needs selectedPickupPoint
        // to be set.
        if (cartInteractor.getDeliveryOption() != DeliveryOption.DELIVERY &&
            (cartInteractor.getDeliveryOption() != DeliveryOption.TAKE_AWAY || company.doPickupPointsWork())
        ) {
            // Pickup
            if (!::selectedPickupPoint.isInitialized) return
            pickupId = selectedPickupPoint.id
            // The pickup address is sent with a leading space.
            addressStr = " ${selectedPickupPoint.address}"
        } else {
            // Delivery or no pickup points
            addressStr = selectedAddress.toString()
            // addressStr above is taken before fillStreetAndHouseNumber runs; with no stored
            // address it is the text "null" and addressExtended stays null.
            val address = selectedAddress
            if (address != null) {
                if (address.id.isNullOrEmpty()) {
                    // When the stored address has no id, a suggestion lookup by its streetHouse
                    // supplies one. blockingGet holds the calling thread until it answers. The id
                    // is the street id of the first item's first component, falling back to its
                    // microdistrict division, and the result is saved back through updateAddress.
                    val searchResult = locationInteractor.suggestAddresses(address.streetHouse).blockingGet()

                    if (searchResult != null && searchResult.items.isNotEmpty()) {
                        address.id = searchResult.items[0].address.components?.get(0)?.streetId
                            ?: findMicrodistrictId(searchResult.items[0].admDiv)

                        locationInteractor.updateAddress(address)
                    }
                }

                val filledAddress = fillStreetAndHouseNumber(address, street, houseNumber, streetHouse)
                selectedAddress = filledAddress

                // The !! on street and houseNumber hold because fillStreetAndHouseNumber replaces
                // empty values with non-null strings.
                addressExtended = OrderRequest.AddressExtended(
                    filledAddress.street!!,
                    filledAddress.id,
                    filledAddress.houseNumber!!,
                    filledAddress.apartment,
                    filledAddress.intercom,
                    filledAddress.entrance,
                    filledAddress.stage
                )
            }
            pickupId = 0
        }

        // Read only now, so an earlier token refresh is picked up on retry.
        val authToken = prefs.authToken ?: return
        orderSubscription?.dispose()

        // Takes one cart snapshot. It loads the count of each distinct dish through loadOrderById
        // and tallies recommendation versus main-menu entries over the full list. It then sends
        // addOrder with the phone prefixed by "8", and clears the cart before emitting the
        // response. For example, dishes [A, A, B(recommended)] give items for A and B with their
        // loaded counts, mainMenuCount 2 and recommendationCount 1.
        orderSubscription =
            cartInteractor.observeDishesWithDelivery()
                .firstOrError()
                .flatMap { (cartCompany, dishes) ->
                    Observable.fromIterable(dishes.distinct())
                        .flatMapSingle { dish ->
                            cartInteractor.loadOrderById(dish.id)
                                .map { dishCount -> OrderRequest.Item(dish.id, dishCount) }
                        }
                        .toList()
                        .map { items ->
                            for (dish in dishes) {
                                // These captured counters are changed inside the stream and read
                                // later by onOrderAccepted.
                                if (dish.isRecommendation) {
                                    recommendationCount++
                                } else {
                                    mainMenuCount++
                                }
                            }
                            // The !! assumes the cart snapshot has a company. Pickup orders and
                            // companies without online payment are forced to offline payment.
                            if (!cartCompany!!.canPayOnline || isPickup) {
                                canPayOnline = false
                            }
                            // The order goes to the cart snapshot's company id, not to the company
                            // field.
                            Pair(cartCompany.id, items)
                        }
                }
                .flatMap { (companyId, items) ->
                    interactor.addOrder(
                        OrderRequest(
                            companyId, name, "8$phone", email, addressStr, addressExtended,
                            interactor.getPhone()!!, comment, items, authToken,
                            pickpointId = pickupId, isPayOnline = canPayOnline, deliveryZoneId = deliveryZoneId,
                            lat = if (cartInteractor.getDeliveryOption() == DeliveryOption.DELIVERY) selectedAddress?.lat else null,
                            lon = if (cartInteractor.getDeliveryOption() == DeliveryOption.DELIVERY) selectedAddress?.lon else null,
                            typePay = if (canPayOnline) 1 else 0
                        )
                    )
                }
                .flatMap { data -> cartInteractor.resetCart().toSingle { data } }
                .observeOn(schedulers.mainScheduler())
                .doOnSubscribe { viewState.showOrderProgress(true) }
                .doAfterTerminate { viewState.showOrderProgress(false) }
                .subscribe(
                    { onOrderAccepted(mainMenuCount, recommendationCount, paymentOption, name, isPickup, canPayOnline, it) },
                    { throwable ->
                        onOrderError(
                            name, email, street, selectedAddress, houseNumber, streetHouse, apartment,
                            entrance, floor, comment, deliveryZoneId, throwable
                        )
                    }
                )
    }

    /**
     * Reports analytics about the order's dish sources and payment type, then hands over to
     * finishOrder with the server's order id.
     */
    private fun onOrderAccepted(
        mainMenuCount: Int,
        recommendationCount: Int,
        paymentMethod: PaymentItem?,
        userName: String,
        isPickup: Boolean,
        isPayOnline: Boolean,
        orderResponse: AddOrderData
    ) {
        analyticsManager.reportEvent(
            "orderDish",
            mapOf(
                "from_main_menu" to mainMenuCount,
                "from_recommendations" to recommendationCount
            )
        )

        analyticsManager.reportEvent(
            "clickPaymentTypeOrder", mapOf(
                "paymentType" to (paymentMethod?.code ?: "cash")
            )
        )

        // Sent only when the cart interactor reports delivery enabled; it uses the pickup point id
        // under "orderId" and the in-memory phone under "userId".
        if (cartInteractor.isDeliveryEnabled()) {
            analyticsManager.reportEvent(
                "repeatOrderCompleted", mapOf(
                    "orderId" to cartInteractor.getPickupPointId(),
                    "userId" to phone
                )
            )
        }

        finishOrder(
            userName, isPickup, paymentMethod,
            orderResponse.id, isPayOnline
        )
    }

    /**
     * A ServerError with message "bad auth" triggers a token refresh when a refresh token exists,
     * and reauthorize otherwise. Other ServerErrors show their msg. UnknownHostException shows a
     * fixed text. Every error is logged, whatever its type.
     */
    private fun onOrderError(
        name: String, email: String?, street: String?, selectedAddress: Address?, houseNumber: String?,
        streetHouse: String, apartment: String, entrance: String, floor: String, comment: String,
        deliveryZoneId: Int?, error: Throwable
    ) {
        if (error is ServerError) {
            if (error.message == "bad auth") {
                val refreshToken = interactor.getRefreshToken()
                if (!refreshToken.isNullOrEmpty()) {
                    addDisposable(interactor.refreshTokens(refreshToken)
                        .observeOn(schedulers.mainScheduler())
                        .subscribe(
                            { response ->
                                onTokensRefreshed(
                                    response, name, email, street, selectedAddress, houseNumber, streetHouse,
                                    apartment, entrance, floor, comment, deliveryZoneId, error
                                )
                            },
                            { refreshError ->
                                ErrorLogger.log(refreshError)
                                // A failed refresh only shows its message; there is no
                                // reauthorization or retry on this path.
                                refreshError.message?.let { viewState.showMessage(it) }
                            }
                        ))
                } else {
                    reauthorize()
                }
            } else {
                error.msg?.let { viewState.showMessage(it) }
            }
        }
        if (error is UnknownHostException) {
            // This fixed built-in text is the only user-visible message for errors that are not
            // ServerError.
            viewState.showMessage("\u041d\u0435\u0442 \u0441\u043e\u0435\u0434\u0438\u043d\u0435\u043d\u0438\u044f")
        }
        ErrorLogger.log(error)
    }

    /**
     * On result "ok", only non-empty tokens are saved, then the order is resubmitted. Street and
     * house fall back to the address captured when the submission failed. Any other result clears
     * the session through reauthorize.
     */
    private fun onTokensRefreshed(
        response: AuthTokensResponse, name: String, email: String?, street: String?, selectedAddress: Address?,
        houseNumber: String?, streetHouse: String, apartment: String, entrance: String, floor: String,
        comment: String, deliveryZoneId: Int?, error: Throwable
    ) {
        if (response.result == "ok") {
            if (!response.refreshToken.isNullOrEmpty()) {
                interactor.saveRefreshToken(response.refreshToken)
            }
            if (!response.authToken.isNullOrEmpty()) {
                interactor.saveAuthToken(response.authToken)
            }
            // The order is retried only once after the tokens are refreshed
            if (!addressSaved) {
                submitOrder(
                    name, email, street ?: selectedAddress?.street, houseNumber ?: selectedAddress?.houseNumber,
                    streetHouse, apartment, entrance, floor, comment, deliveryZoneId
                )
                addressSaved = true
            } else {
                // After the one allowed retry, a string resource is shown and the original error
                // from this failure is logged.
                viewState.showMessage(context.getString(2131952057))
                ErrorLogger.log(error)
            }
        } else {
            reauthorize()
        }
    }

    /**
     * Reports confirmation analytics, saves the name, resets the delivery flags and chooses
     * between online payment and the accepted screen.
     */
    private fun finishOrder(
        name: String, pickupOrder: Boolean, paymentOption: PaymentItem?,
        orderId: Int, isPayOnline: Boolean
    ) {
        analyticsManager.reportEvent("clickOrderConfirm")

        if (pickupOrder) {
            // True only when the company has more than one pickup point. changedAddress is
            // reported as false whenever there is a single point.
            val hasMultipleAddresses =
                if (company.pickupPoints != null) company.pickupPoints?.size!! > 1 else false

            analyticsManager.reportEvent(
                "makePickupOrder", mapOf(
                    "multi" to hasMultipleAddresses,
                    "changedAddress" to if (hasMultipleAddresses) {
                        cartInteractor.isPickupPointChanged()
                    } else {
                        false
                    }
                )
            )
        } else {
            analyticsManager.reportEvent("makeDeliveryOrder")
        }

        interactor.saveName(name)

        // The same flag reset runs in exitOrder, reauthorize, openCompanyList and payOnline before
        // leaving checkout.
        cartInteractor.setDeliveryFlags(false, 0)

        // Online payment starts only for DELIVERY with a payment item and isPayOnline. For
        // example, TAKE_AWAY paid by card goes straight to the accepted screen.
        if (cartInteractor.getDeliveryOption() == DeliveryOption.DELIVERY && paymentOption != null && isPayOnline) {
            if (paymentOption.code != "cash") {
                payOnline(orderId, paymentOption)
            } else {
                router.replaceFlow("order_accepted_screen")
            }
        } else {
            router.replaceFlow("order_accepted_screen")
        }
    }

    /**
     * Clears both tokens and resets the delivery flags. phone becomes empty if the user no longer
     * counts as authorized, and confirmation then opens with "auth_flow" instead of "order_flow".
     */
    private fun reauthorize() {
        cartInteractor.setDeliveryFlags(false, 0)
        interactor.resetAuthToken()
        interactor.resetRefreshToken()
        phone = if (!interactor.isAuthorized()) "" else interactor.getPhone()!!
        router.navigateTo("phone_confirm_flow", phone to "auth_flow")
    }

    /**
     * Mutates and returns the same Address. Only empty street or houseNumber values are filled,
     * preferring the edited values and otherwise splitting streetHouse on ", ". For example,
     * "Lenina, 5" gives street "Lenina" and house "5". Text without ", " yields the whole string
     * for both.
     */
    private fun fillStreetAndHouseNumber(
        selectedAddressSuggestion: Address,
        editedStreet: String?,
        editedHouseNumber: String?,
        streetHouse: String
    ): Address {
        if (selectedAddressSuggestion.street.isNullOrEmpty()) {
            selectedAddressSuggestion.street =
                if (editedStreet.isNullOrEmpty()) streetHouse.split(", ")[0] else editedStreet
        }

        if (selectedAddressSuggestion.houseNumber.isNullOrEmpty()) {
            selectedAddressSuggestion.houseNumber =
                if (editedHouseNumber.isNullOrEmpty()) {
                    streetHouse.split(", ").last()
                } else {
                    editedHouseNumber
                }
        }

        return selectedAddressSuggestion
    }

    /**
     * The address is shown only for DELIVERY, and it may be null.
     */
    private fun showDeliveryAddress() {
        if (cartInteractor.getDeliveryOption() == DeliveryOption.DELIVERY) {
            val deliveryAddress = locationInteractor.getAddress()
            viewState.showAddress(deliveryAddress)
        }
    }

    private fun updateCardButton() {
        // Card info is shown only for the codes "gpbsbp" and "cardg"; anything else, including no
        // payment item, hides it.
        if (cartInteractor.getPaymentItem()?.code == "gpbsbp" || cartInteractor.getPaymentItem()?.code == "cardg") {
            viewState.showCardInfo(true, cartInteractor.getCardInfo())
        } else {
            viewState.showCardInfo(false, null)
        }
    }

    fun getPaymentItem(): PaymentItem? = cartInteractor.getPaymentItem()

    /**
     * Reloads pay info only once a cart emission has set company; the card button updates either
     * way.
     */
    fun selectPaymentOption(option: PaymentItem?) {
        cartInteractor.setPaymentItem(option)
        if (::company.isInitialized) {
            loadOrderById(company.id)
        }
        updateCardButton()
    }

    /**
     * Despite its name, this loads pay info for the company. An empty providers list leaves the
     * view unchanged, and errors show only their message.
     */
    fun loadOrderById(companyId: Int) {
        orderSubscription?.dispose()
        orderSubscription = interactor.getPayInfo(companyId)
            .observeOn(schedulers.mainScheduler())
            .doOnSubscribe { viewState.showProgress(true) }
            .doAfterTerminate { viewState.showProgress(false) }
            .subscribe(
                { data ->
                    if (data.providers.isNotEmpty()) {
                        viewState.showPaymentProviders(true, data.providers, data.otherProviders)
                    }
                },
                { throwable ->
                    throwable.message?.let { viewState.showMessage(it) }
                }
            )
    }

    fun setOrderComment(comment: String) = viewState.showComment(comment)

    /**
     * Opens the map with the same true flag as the GPS path for an address picked by the view.
     */
    fun onCurrentPositionSelected(address: Address) {
        openMapViewerScreen(AddressData(address, true))
        analyticsManager.reportEvent("clickCurrentPositionAddress")
    }

    fun setRecipientName(name: String) = viewState.showName(name)

    fun setUserEmail(userEmail: String?) {
        cartInteractor.setUserEmail(userEmail)
    }

    /**
     * Leaves the screen if phone confirmation ended without authorization.
     */
    fun checkPhoneAndRoute() {
        if (!interactor.isAuthorized()) {
            router.exit()
        }
    }

    /**
     * Resets the tab stack to the company list, then replaces this flow with the main flow.
     */
    fun openCompanyList() {
        cartInteractor.setDeliveryFlags(false, 0)
        analyticsManager.reportEvent("clickNoDelivery")

        globalTabController.resetTo("company_list_screen")
        router.replaceScreen("main_flow")
    }

    fun getCurrentAddress(): Address? = locationInteractor.getAddress()

    fun getSavedAddresses(): List<Address> = interactor.getSavedAddresses()

    private fun openMapViewerScreen(address: AddressData) {
        router.navigateTo("map_viewer_screen", address)
    }

    // type 0 shows the found address in the form, type 1 opens it on the map
    private fun loadAddressByCoordinates(latitude: Double, longitude: Double, type: Int) {
        // Failures are logged and their message shown; an empty result is ignored in
        // onAddressByCoordinatesLoaded.
        addDisposable(locationInteractor.getAddressByCoordinates(latitude, longitude)
            .observeOn(schedulers.mainScheduler())
            .subscribe(
                { data -> onAddressByCoordinatesLoaded(data, latitude, longitude, type) },
                { throwable ->
                    ErrorLogger.log(throwable)
                    throwable.message?.let { viewState.showMessage(it) }
                }
            ))
    }

    /**
     * Uses only the first suggestion. The id comes from its first component's street id, otherwise
     * from the microdistrict division. A type other than 0 or 1 does nothing.
     */
    private fun onAddressByCoordinatesLoaded(data: AddressSuggestData, latitude: Double, longitude: Double, type: Int) {
        if (data.items.isEmpty()) return

        val item = data.items[0]
        val id = if (item.address.components != null) {
            // Having components is taken to mean at least one entry at index 0.
            item.address.components!![0].streetId ?: findMicrodistrictId(item.admDiv)
        } else {
            findMicrodistrictId(item.admDiv)
        }
        // Without components, street and house are split from streetHouse on ", ", as in
        // fillStreetAndHouseNumber.
        val streetHouse = item.addressName ?: item.name
        val street = if (item.address.components != null) {
            item.address.components!![0].street
        } else {
            streetHouse.split(", ")[0]
        }
        val houseNumber = if (item.address.components != null) {
            item.address.components!![0].number
        } else {
            streetHouse.split(", ").last()
        }
        // The suggestion's point overrides the requested coordinates one axis at a time. For
        // example, a request at 55.0/37.0 with a point of lat 55.1 and no lon gives 55.1/37.0.
        var lat = latitude
        item.point?.lat?.let { lat = it }
        var lon = longitude
        item.point?.lon?.let { lon = it }

        when (type) {
            0 -> viewState.showFoundAddress(
                Address(
                    id = id, streetHouse = streetHouse, street = street, houseNumber = houseNumber,
                    lat = lat, lon = lon
                )
            )
            1 -> openMapViewerScreen(
                AddressData(
                    Address(
                        id = id, streetHouse = streetHouse, street = street, houseNumber = houseNumber,
                        lat = lat, lon = lon
                    ),
                    true
                )
            )
        }
    }

    /**
     * Returns the id of the first administrative division with subtype "microdistrict", or null
     * when there is none or the list is null.
     */
    private fun findMicrodistrictId(addresses: List<AddressAdmDiv>?): String? {
        return addresses?.firstOrNull { it.detailedSubtype == "microdistrict" }?.id
    }

    /**
     * Fetches payment links for the order and opens the first one whose code matches the chosen
     * payment. With no match, or on error, the order info flow opens instead. A null paymentOption
     * does nothing.
     */
    private fun payOnline(orderId: Int, paymentOption: PaymentItem?) {
        if (paymentOption != null) {
            cartInteractor.setDeliveryFlags(false, 0)
            addDisposable(interactor.getPaymentLinks(orderId)
                .observeOn(schedulers.mainScheduler())
                .subscribe(
                    { response ->
                        for (payment in response.getData().links) {
                            if (payment.code == paymentOption.code) {
                                router.navigateTo("payment_screen", payment.url to orderId)
                                // Stops at the first matching link so only one screen is opened.
                                return@subscribe
                            }
                        }
                        router.navigateTo("my_order_info_flow", orderId)
                    },
                    { throwable ->
                        router.navigateTo("my_order_info_flow", orderId)
                        throwable.message?.let { viewState.showMessage(it) }
                    }
                ))
        }
    }

    /**
     * Also reached from the minimum-price checks, so falling below the minimum closes checkout.
     */
    fun exitOrder() {
        cartInteractor.setDeliveryFlags(false, 0)
        router.exit()
    }

    /**
     * Location is saved even when coordinates are null. getStreetName fills the form through type
     * 0 and isOpenMap opens the map through type 1; if both are set, both lookups run.
     */
    private fun subscribeAddressUpdates(getStreetName: Boolean = false, isOpenMap: Boolean = false) {
        val subscription = orderSubscription
        if (subscription != null && !subscription.isDisposed) {
            orderSubscription?.dispose()
        }
        orderSubscription = locationInteractor.getCurrentLocation()
            .observeOn(schedulers.mainScheduler())
            .subscribe(
                { result ->
                    if (result.state == LocationInteractor.LocationError.PROVIDERS_ARE_DISABLED) {
                        viewState.showLocationProvidersDisabled()
                    } else {
                        locationInteractor.saveLocation(result.latitude, result.longitude)
                        if (getStreetName && result.latitude != null && result.longitude != null) {
                            loadAddressByCoordinates(result.latitude!!, result.longitude!!, 0)
                        }
                        if (isOpenMap && result.latitude != null && result.longitude != null) {
                            loadAddressByCoordinates(result.latitude!!, result.longitude!!, 1)
                        }
                    }
                },
                { throwable -> ErrorLogger.log(throwable) }
            )
    }

    /**
     * Fills the form from the current position without opening the map.
     */
    fun refreshDeliveryAddress() = subscribeAddressUpdates(getStreetName = true)

    /**
     * Rerunning the cart subscription recomputes delivery prices for the newly selected address.
     */
    fun saveDeliveryAddress(address: Address) {
        locationInteractor.selectAddress(address)
        subscribeToCartUpdates()
    }

    fun openAddressMap(address: Address?) {
        if (address == null) return
        openMapViewerScreen(AddressData(address))
    }

    /**
     * Returns for the pickup form, the same condition as in subscribeToCartUpdates. For TAKE_AWAY
     * it reads company directly.
     */
    fun updateEditedAddress(
        editedStreetHouse: String, editedApartment: String,
        editedEntrance: String, editedFloor: String
    ) {
        if (cartInteractor.getDeliveryOption() != DeliveryOption.DELIVERY) {
            if (cartInteractor.getDeliveryOption() != DeliveryOption.TAKE_AWAY) return
            if (company.doPickupPointsWork()) return
        }

        val existingAddress = locationInteractor.getAddress() ?: return

        // Nothing is saved unless at least one of the four edited fields differs from the stored
        // address.
        if (editedStreetHouse != existingAddress.streetHouse || editedFloor != existingAddress.stage ||
            editedEntrance != existingAddress.entrance || editedApartment != existingAddress.apartment) {
            var maybeId: String? = null

            // An unchanged street text or missing coordinates skip the lookup. Otherwise the
            // stored coordinates, not the edited text, are reverse-geocoded to find a new id.
            if (editedStreetHouse == existingAddress.streetHouse || existingAddress.lat == null || existingAddress.lon == null) {
                saveEditedAddress(
                    existingAddress, null, editedStreetHouse, editedApartment, editedEntrance, editedFloor
                )
            } else {
                addDisposable(locationInteractor.getAddressByCoordinates(existingAddress.lat!!, existingAddress.lon!!)
                    .observeOn(schedulers.mainScheduler())
                    .subscribe(
                        { newSuggestion ->
                            if (newSuggestion.items.isNotEmpty()) {
                                maybeId = if (newSuggestion.items[0].address.components?.get(0)?.streetId != null) {
                                    newSuggestion.items[0].address.components?.get(0)?.streetId
                                } else {
                                    findMicrodistrictId(newSuggestion.items[0].admDiv)
                                }

                                saveEditedAddress(
                                    existingAddress, maybeId, editedStreetHouse, editedApartment, editedEntrance, editedFloor
                                )
                            }
                        },
                        {
                            saveEditedAddress(
                                existingAddress, null, editedStreetHouse, editedApartment, editedEntrance, editedFloor
                            )
                        }
                    ))
            }
        }
    }

    /**
     * The id is kept only when streetHouse is unchanged; otherwise maybeId is used, even when
     * null. Street, houseNumber and coordinates always come from the existing address. For
     * example, changing only the apartment keeps the old id.
     */
    private fun saveEditedAddress(
        existingAddress: Address, maybeId: String?, editedStreetHouse: String,
        editedApartment: String, editedEntrance: String, editedFloor: String
    ) {
        val editedAddress = Address(
            id = if (editedStreetHouse != existingAddress.streetHouse) maybeId else existingAddress.id,
            streetHouse = editedStreetHouse,
            street = existingAddress.street,
            houseNumber = existingAddress.houseNumber,
            apartment = editedApartment,
            entrance = editedEntrance,
            stage = editedFloor,
            lat = existingAddress.lat,
            lon = existingAddress.lon
        )

        // Analytics are sent only when editAddress reports the address as added. The action "add"
        // counts as an addition and any other value as an edit.
        val (isAdded, action) = locationInteractor.editAddress(editedAddress, existingAddress, resourceManager)
        if (isAdded) {
            if (action == "add") {
                analyticsManager.reportEvent("clickAddedAddress")
            } else {
                analyticsManager.reportEvent("clickEditAddress")
            }
        }
    }
}
