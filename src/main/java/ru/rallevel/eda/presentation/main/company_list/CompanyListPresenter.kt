/*
 * Drives the company list screen. It keeps one mutable Search holding the delivery option,
 * kitchen, sort and work-time flags, and resubmits it to the SearchViewModel when the user changes
 * a filter, picks an address or reselects the tab. It renders the view model's state stream into
 * list, loading, empty and error views. loadCompanies fetches the location through loadLocation,
 * saves it back into the view model and can turn it into a street name by reverse geocoding before
 * the search is sent. It also requests auth tokens with the Firebase messaging token when the
 * stored auth token or email is missing.
 */
package ru.rallevel.eda.presentation.main.company_list

import app.adapters.CheckoutItem
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.disposables.Disposable
import P6.LocationInteractor
import logging.ErrorLogger
import moxy.InjectViewState
import app.navigation2.Router
import resources.ResourceManager
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.Action
import ru.rallevel.eda.entity.Address
import ru.rallevel.eda.entity.AddressData
import ru.rallevel.eda.entity.AddressSuggestData
import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.entity.DeliveryOption
import ru.rallevel.eda.entity.Kitchen
import ru.rallevel.eda.entity.Search
import ru.rallevel.eda.entity.request.AuthTokensRequest
import ru.rallevel.eda.entity.response.AuthTokensResponse
import ru.rallevel.eda.model.system.SchedulersProvider
import ru.rallevel.eda.model.system.analytics.AnalyticsManager
import ru.rallevel.eda.presentation.global.BasePresenter
import ru.rallevel.eda.presentation.global.ErrorMessagePresenter
import ru.rallevel.eda.presentation.global.ScreenNavigator
import app.search.SearchViewModel

@InjectViewState
class CompanyListPresenter(
        private val interactor: SearchViewModel,
        private val locationInteractor: LocationInteractor,
        private val schedulers: SchedulersProvider,
        private val router: Router,
        private val globalTabController: ScreenNavigator,
        private val resourceManager: ResourceManager,
        private val analyticsManager: AnalyticsManager,
        private val errorHandler: ErrorMessagePresenter
) : BasePresenter<CompanyListView>() {

    /**
     * One Search instance is used as the tag for every submitSearch. Handlers change its fields in
     * place and then resubmit it, so restoreSearch copies fields into it rather than replacing it.
     */
    private val search = Search()
    /**
     * The state renderState drew last. It starts as Loading, so an Error that arrives before any
     * Data shows the empty state instead of a message. startWith replays it when the state stream
     * is subscribed.
     */
    private var lastState: SearchViewModel.SearchState = SearchViewModel.SearchState.Loading
    /**
     * Handle of the latest loadLocation request. loadCompanies disposes one that is still running
     * before starting another, so only the newest location result reaches the view.
     */
    private var companiesDisposable: Disposable? = null
    /**
     * The delivery option that updateSearchFromOption last applied to the search. It is null until
     * the first call, so the first call always resets the sort and work-time flags.
     */
    private var appliedOption: DeliveryOption? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // A logged-in user starts with delivery, both in the local search and in the view model's
        // saved option.
        if (interactor.isLoggedIn) {
            search.deliveryOption = DeliveryOption.DELIVERY
            interactor.saveDeliveryOption(DeliveryOption.DELIVERY)
        }

        // Keeps searchResults subscribed so its errors are logged; the emitted Boolean is
        // discarded.
        val subscription1: Disposable = interactor.searchResults
                .observeOn(schedulers.mainScheduler())
                .subscribe(::ignoreBoolean, ::logTabError)
        addDisposable(subscription1)

        // startWith replays lastState so a freshly attached view is drawn at once, which is
        // Loading on the first attach.
        val subscription2: Disposable = interactor.stateStream
                .startWith(lastState)
                .observeOn(schedulers.mainScheduler())
                .subscribe(::renderState)
        addDisposable(subscription2)

        // The same search is submitted twice, first without and then with overrideSearchResult.
        interactor.submitSearch(overrideSearchResult = false, tag = search)
        interactor.submitSearch(overrideSearchResult = true, tag = search)

        // Reset events carrying this screen's tag scroll the list to the top. The changeEvents
        // subscription below runs refreshSearch(false) for the same tag, which reloads the
        // location and the search.
        val subscription3: Disposable = globalTabController.resetEvents
                .filter(::isCompanyListTag)
                .observeOn(schedulers.mainScheduler())
                .subscribe(::scrollToTop, ::logTabError)
        addDisposable(subscription3)

        val subscription4: Disposable = globalTabController.changeEvents
                .filter(::isCompanyListScreen)
                .observeOn(schedulers.mainScheduler())
                .subscribe(::refreshOnTabSelected, ::logTabError)
        addDisposable(subscription4)

        // The phone-confirmed flag is emitted first, then each session event, and every value goes
        // to setWorkTimeFilter.
        val subscription5: Disposable = interactor.sessionEvents
                .startWith(interactor.isPhoneConfirmed)
                .observeOn(schedulers.mainScheduler())
                .subscribe(::setWorkTimeFilter, ::logWorkTimeError)
        addDisposable(subscription5)

        // When the Firebase token arrives, it is used to fetch auth tokens if none are stored.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { fetchTokenIfMissing(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The location request is not registered with addDisposable, so it is disposed here
        // separately.
        companiesDisposable?.dispose()
    }

    override fun detachView(view: CompanyListView) {
        super.detachView(view)
        interactor.setOrderingEnabled(true)
    }

    override fun attachView(view: CompanyListView) {
        super.attachView(view)
        // Each attach resubmits the current search unchanged, with overrideSearchResult true.
        refreshSearch(true)
    }

    fun onDeliveryOptionChanged(option: CheckoutItem.DeliveryOptionItem) {
        // Choosing the option that is already active does nothing: no analytics event and no
        // reload.
        if (option.deliveryOption == currentDeliveryOption()) return
        with(analyticsManager) {
            val type = if (option.deliveryOption == DeliveryOption.DELIVERY) "clickDelivery" else "clickPickup"
            reportEvent(type, mapOf("source" to "main"))
        }
        // updateSearchFromOption reads the option through interactor.deliveryOption, not from the
        // argument, so it applies whatever the view model reports after this save.
        interactor.saveDeliveryOption(option.deliveryOption)
        updateSearchFromOption()
        loadCompanies(reloadStreetName = false, openMap = false)
    }

    fun onCurrentAddressClick(address: Address) {
        // Tapping the current position opens the map screen with the address marked as a GPS
        // location.
        showAddressData(AddressData(address = address, isGpsLocation = true))
        analyticsManager.reportEvent("clickCurrentPositionAddress")
    }

    fun onAddressChosen(address: Address) {
        // The search is refreshed without keeping options. The delivery option is re-read, the
        // flags adjusted and the location reloaded, and then the search is submitted once more
        // with overrideSearchResult true.
        locationInteractor.selectAddress(address)
        refreshSearch(keepSearchOptions = false)
        interactor.submitSearch(overrideSearchResult = true, tag = search)
    }

    fun onAddAddressClick(isGpsLocation: Boolean) {
        // The GPS branch fetches the location and, with openMap, reverse-geocodes it and opens the
        // map at the found address. The other branch opens the map screen with no address.
        if (isGpsLocation) {
            analyticsManager.reportEvent("clickCurrentPositionAddress")
            loadCompanies(reloadStreetName = false, openMap = true)
        } else {
            analyticsManager.reportEvent("clickAddNewAddress")
            router.navigate("map_viewer_screen")
        }
    }

    fun loadIfNoLocations() {
        // The initial location is requested only when there are no saved addresses.
        if (getSavedAddresses().isEmpty()) {
            loadInitialLocation()
        }
    }

    /**
     * id 0 sorts by popularity and id 2 by distance. Any other id, such as 1, clears both flags.
     */
    fun onSortChanged(id: Int) {
        when (id) {
            0 -> analyticsManager.reportEvent("sortPopular")
            1 -> analyticsManager.reportEvent("sortAlphabetically")
            2 -> analyticsManager.reportEvent("sortByDistance", mapOf("for" to "pickup"))
        }
        search.popular = id == 0

        // Distance sorting is set only when the view model holds non-null latitude and longitude.
        // For example, id 2 with no latitude key leaves both popular and byDistance false.
        search.byDistance = getLocationMap().containsKey("latitude") &&
                getLocationMap().containsKey("longitude") && id == 2 &&
                getLocationMap()["latitude"] != null &&
                getLocationMap()["longitude"] != null
        interactor.submitSearch(overrideSearchResult = false, tag = search)
    }

    fun onFilterChanged(id: Int) {
        analyticsManager.reportEvent(if (id == 0) "filterWorkNow" else "filterAll")
        // Filter id 0 keeps only companies working now; every other id turns workTime off.
        search.workTime = id == 0
        interactor.submitSearch(overrideSearchResult = false, tag = search)
    }

    fun onCompanyClick(company: Company) {
        // A blocked company shows a message and is neither reported nor opened.
        if (company.blocked) {
            viewState.showMessage(resourceManager.getString(R.string.company_blocked))
            return
        }

        analyticsManager.reportEvent(if (company.vip) "clickCompanyVIP" else "clickCompanyCommon")

        router.navigate("company_flow", company.id)
    }

    fun onKitchenClick(kitchen: Kitchen) {
        // Clicking the kitchen that is already selected is ignored.
        if (kitchen.id == search.kitchenId) return
        analyticsManager.reportEvent("clickKitchen")
        search.kitchenId = kitchen.id
        interactor.submitSearch(overrideSearchResult = false, tag = search)
    }

    fun onPromoAction(action: Action) {
        analyticsManager.reportEvent("clickPromo")
        // targetType picks the destination, and targetData carries its id parsed with toInt,
        // except for 40, where it is passed as a link string. toInt throws NumberFormatException
        // on non-numeric data. Any other type does nothing after the analytics event.
        when (action.targetType) {
            10 -> {
                router.navigate("company_flow", action.targetData.toInt())
            }
            20 -> {
                router.navigate("category_flow", Pair(action.companyId, action.targetData.toInt()))
            }
            30 -> {
                router.navigate("dish_flow", Triple(action.targetData.toInt(), action.companyId, "main_flow"))
            }
            40 -> {
                viewState.openCompanyLink(action.companyName, action.targetData)
            }
            50 -> {
                // A kitchen promo loads the kitchen list first and searches only if the id is in
                // that list.
                openKitchenById(action.targetData.toInt())
            }
        }
    }

    fun openWebPage(title: String, url: String) {
        router.navigate("web_viewer_screen", Pair(title, url))
    }

    fun reportEvent(eventName: String, params: Map<String, Any>) {
        analyticsManager.reportEvent(eventName, params)
    }

    fun onSearchClick() {
        analyticsManager.reportEvent("clickSearch")
        router.navigate("search_flow", null)
    }

    /**
     * Reloads the location and asks for the street name. With reloadStreetName true, loadCompanies
     * skips its own search submission.
     */
    fun reloadWithStreetName() {
        loadCompanies(true, false)
    }

    /**
     * Only the first suggestion is used. Its name falls back from addressName to name, and its
     * point falls back to the queried coordinates. Mode 0 shows the address inline, with an empty
     * name if both are null; mode 1 opens the map only when a name exists. Empty results do
     * nothing.
     */
    private fun handleAddressSuggest(latitude: Double, longitude: Double, openMap: Int, data: AddressSuggestData) {
        if (data.items.isNotEmpty()) {
            val item = data.items[0]
            val name = item.addressName ?: item.name
            val lat = if (item.point != null) item.point!!.lat else latitude
            val lon = if (item.point != null) item.point!!.lon else longitude

            when (openMap) {
                0 -> viewState.showCurrentAddress(Address(null, name
                        ?: "", lat = lat, lon = lon))
                1 -> if (name != null) {
                    showAddressData(AddressData(Address(null, name, lat = lat, lon = lon), true))
                }
            }
        }
    }

    /**
     * Only inline mode 0 shows a fallback, an address with an empty name; mode 1 shows nothing on
     * failure.
     */
    private fun logAddressSuggestError(openMap: Int, throwable: Throwable) {
        if (openMap == 0) {
            viewState.showCurrentAddress(Address(null, ""))
        }
    }

    /**
     * Fields are copied into the existing search instead of replacing the reference, then the
     * location is reloaded and the search submitted.
     */
    fun restoreSearch(search: Search) {
        this.search.kitchenId = search.kitchenId
        this.search.deliveryOption = search.deliveryOption
        this.search.popular = search.popular
        this.search.byDistance = search.byDistance
        this.search.workTime = search.workTime
        loadCompanies(false, false)
    }

    /**
     * Syncs the search with the saved option. The sort and filter flags change only if that option
     * differs from the one last applied.
     */
    fun restoreDeliveryOption() {
        search.deliveryOption = interactor.deliveryOption
        updateSearchFromOption()
    }

    private fun logWorkTimeError(throwable: Throwable) {
        ErrorLogger.log(throwable)
    }

    private fun logTabError(throwable: Throwable) {
        ErrorLogger.log(throwable)
    }

    private fun isCompanyListScreen(s: String): Boolean {
        return s == "company_list_screen"
    }

    private fun isCompanyListTag(it: String): Boolean = it == "company_list_screen"

    private fun scrollToTop(it: String) {
        viewState.scrollToPosition(0)
    }

    /**
     * Forwards each session flag to showMapProgress.
     */
    private fun setWorkTimeFilter(it: Boolean) {
        viewState.showMapProgress(it)
    }

    private fun refreshOnTabSelected(it: String) {
        refreshSearch(false)
    }

    private fun ignoreBoolean(it: Boolean) {
        // result is not used
    }

    private fun updateSearchFromOption() {
        // The filter and sort rows keep the user's choice until the delivery option changes, and so does the search
        if (appliedOption == currentDeliveryOption()) return
        // Recorded before the flags change, so later calls with the same option return early and
        // keep the user's sort and filter choices.
        appliedOption = currentDeliveryOption()
        search.deliveryOption = currentDeliveryOption()
        // Any change of option turns the work-now filter back on.
        search.workTime = true
        // For take-away, distance sorting is on exactly when both coordinates are non-null, and
        // popularity sorting otherwise. For example, latitude 55.7 with longitude null gives
        // popular true and byDistance false. Any other option sorts by popularity.
        if (currentDeliveryOption() == DeliveryOption.TAKE_AWAY) {
            with(search) {
                byDistance = getLocationMap()["latitude"] != null && getLocationMap()["longitude"] != null
                popular = !(getLocationMap()["latitude"] != null && getLocationMap()["longitude"] != null)
            }
        } else {
            with(search) {
                popular = true
                byDistance = false
            }
        }
    }

    private fun loadCompanies(reloadStreetName: Boolean, openMap: Boolean) {
        companiesDisposable?.let {
            if (!it.isDisposed) it.dispose()
        }

        companiesDisposable = interactor.loadLocation()
                .observeOn(schedulers.mainScheduler())
                .doOnError {
                    // On error with take-away and both coordinate keys present, the option row is
                    // shown again with whether both values are non-null. The search is then
                    // submitted without saving a new location.
                    if (interactor.deliveryOption == DeliveryOption.TAKE_AWAY &&
                            getLocationMap().containsKey("latitude") && getLocationMap().containsKey("longitude")) {
                        viewState.showDeliveryOption(currentDeliveryOption(), getLocationMap()["latitude"] != null &&
                                getLocationMap()["longitude"] != null)
                    }
                    interactor.submitSearch(overrideSearchResult = false, tag = search)
                }
                .subscribe(
                        { result ->
                            if (result.state == LocationInteractor.LocationError.PROVIDERS_ARE_DISABLED &&
                                    !interactor.isOrderingAvailable) {
                                // Providers are disabled and ordering is unavailable. Only
                                // take-away enables notifications and shows the disabled-providers
                                // message; either way the search is sent without saving a
                                // location.
                                if (interactor.deliveryOption == DeliveryOption.TAKE_AWAY) {
                                    interactor.setNotificationsEnabled(true)
                                    viewState.showLocationProvidersDisabled()
                                }

                                interactor.submitSearch(overrideSearchResult = false, tag = search)
                            } else {
                                // Otherwise the coordinates are saved, possibly null, before the
                                // option row is shown with whether both are present.
                                interactor.saveLocation(result.latitude, result.longitude)

                                viewState.showDeliveryOption(currentDeliveryOption(), result.latitude != null && result.longitude != null)

                                // Mode 0 fills the current-address line and mode 1 opens the map;
                                // both need both coordinates.
                                if (reloadStreetName && result.latitude != null && result.longitude != null) {
                                    loadAddressSuggest(result.latitude!!, result.longitude!!, 0)
                                }

                                if (openMap && result.latitude != null && result.longitude != null) {
                                    loadAddressSuggest(result.latitude!!, result.longitude!!, 1)
                                }

                                // When a street name is requested, the search is not submitted
                                // here.
                                if (!reloadStreetName) interactor.submitSearch(overrideSearchResult = false, tag = search)
                            }
                        },
                        { error ->
                            ErrorLogger.log(error)
                            // The error consumer, after logging, repeats the same steps as
                            // doOnError above.
                            if (interactor.deliveryOption == DeliveryOption.TAKE_AWAY &&
                                    getLocationMap().containsKey("latitude") && getLocationMap().containsKey("longitude")) {
                                viewState.showDeliveryOption(currentDeliveryOption(), getLocationMap()["latitude"] != null && getLocationMap()["longitude"] != null)
                            }
                            interactor.submitSearch(overrideSearchResult = false, tag = search)
                        }
                )
    }

    private fun loadInitialLocation() {
        // Here the location only decides the list view: disabled providers reset the list, and any
        // other result shows no selected address. Errors are logged by doOnError, and the error
        // consumer ignores them.
        companiesDisposable = interactor.loadLocation()
                .observeOn(schedulers.mainScheduler())
                .doOnError { ErrorLogger.log(it) }
                .subscribe(
                        { result ->
                            if (result.state == LocationInteractor.LocationError.PROVIDERS_ARE_DISABLED) {
                                viewState.resetList()
                            } else {
                                viewState.showSelectedAddress(null)
                            }
                        },
                        { }
                )
    }

    fun getSavedAddresses(): List<Address> = locationInteractor.getAddresses()

    /**
     * true resubmits the search as it is. false re-reads the saved delivery option, reapplies the
     * option-dependent flags and reloads the location before searching.
     */
    fun refreshSearch(keepSearchOptions: Boolean) {
        if (keepSearchOptions) {
            interactor.submitSearch(overrideSearchResult = true, tag = search)
        } else {
            search.deliveryOption = interactor.deliveryOption
            updateSearchFromOption()
            loadCompanies(reloadStreetName = false, openMap = false)
        }
    }

    /**
     * openMap selects how handleAddressSuggest shows the result: 0 inline, 1 on the map.
     */
    private fun loadAddressSuggest(latitude: Double, longitude: Double, openMap: Int) {
        val subscription = locationInteractor.getAddressByCoordinates(latitude, longitude)
                .observeOn(schedulers.mainScheduler())
                .subscribe(
                        { handleAddressSuggest(latitude, longitude, openMap, it) },
                        { logAddressSuggestError(openMap, it) }
                )
        addDisposable(subscription)
    }

    private fun currentDeliveryOption(): DeliveryOption {
        return interactor.deliveryOption
    }

    fun showAddressData(address: AddressData) {
        router.navigate("map_viewer_screen", address)
    }

    /**
     * Returns the view model's coordinate map; callers check keys and null values separately.
     */
    private fun getLocationMap(): HashMap<String, Double> {
        return interactor.getLocationParams()
    }

    private fun logCompaniesError(error: Throwable) {
        ErrorLogger.log(error)
    }

    /**
     * Kitchen promo results are drawn directly on the map, bypassing renderState and lastState.
     */
    private fun showCompanies(companies: List<Any>) {
        viewState.showCompaniesOnMap(true, companies, getLocationMap())
    }

    private fun selectKitchenById(kitchenId: Int, kitchens: List<Kitchen>) {
        // If the kitchen id is not in the loaded list, a not-supported message is shown and the
        // search's kitchen stays as it is.
        val kitchen = kitchens.firstOrNull { it.id == kitchenId }

        if (kitchen != null) {
            search.kitchenId = kitchenId
            val subscription = interactor.loadSearchResultsFor(search)
                    .observeOn(schedulers.mainScheduler())
                    .subscribe(::showCompanies, ::logCompaniesError)
            addDisposable(subscription)
        } else {
            viewState.showMessage(resourceManager.getString(R.string.kitchen_not_supported))
        }
    }

    private fun openKitchenById(kitchenId: Int) {
        val subscription = interactor.loadKitchens(51)
                .observeOn(schedulers.mainScheduler())
                .subscribe(
                        { selectKitchenById(kitchenId, it) },
                        ::logKitchenError
                )
        addDisposable(subscription)
    }

    private fun logKitchenError(it: Throwable) {
        ErrorLogger.log(it)
    }

    /**
     * Loading clears the list and hides the empty state. Data shows the results and stops both
     * progress indicators.
     */
    private fun renderState(state: SearchViewModel.SearchState) {
        when (state) {
            is SearchViewModel.SearchState.Loading -> {
                viewState.showLoading(true)
                viewState.showCompaniesOnMap(false, emptyList(), getLocationMap())
                viewState.showEmptyState(false)
            }

            is SearchViewModel.SearchState.Data -> {
                viewState.showCompaniesOnMap(true, state.data, getLocationMap())
                viewState.showRefreshing(false)
                viewState.showLoading(false)
                viewState.showEmptyState(false)
            }

            is SearchViewModel.SearchState.Error -> {
                ErrorLogger.log(state.error)
                // An error straight after Loading means nothing is on screen, so the empty state
                // is shown. After Data the list stays, and the error goes to errorHandler as a
                // message.
                if (lastState == SearchViewModel.SearchState.Loading) {
                    viewState.showLoading(false)
                    viewState.showCompaniesOnMap(false, emptyList(), getLocationMap())
                    viewState.showEmptyState(true)
                } else {
                    errorHandler.showError(state.error) { viewState.showMessage(it) }
                }

                viewState.showRefreshing(false)
            }
        }.run {
            // Stored after rendering, so the next Error is judged against this state.
            lastState = state
        }
    }

    private fun saveAuthTokens(response: AuthTokensResponse) {
        // Tokens are stored only when the result is "ok", and each only if it is non-empty; any
        // other result resets the view model.
        if (response.result == "ok") {
            if (!response.authToken.isNullOrEmpty()) {
                interactor.saveToken(response.authToken!!)
            }
            if (!response.refreshToken.isNullOrEmpty()) {
                interactor.saveSessionToken(response.refreshToken!!)
            }
        } else {
            interactor.reset()
        }
    }

    /**
     * A failed token request also resets the view model after logging.
     */
    private fun logAuthError(throwable: Throwable) {
        ErrorLogger.log(throwable)
        interactor.reset()
    }

    private fun fetchTokenIfMissing(firebaseToken: String) {
        val authToken: String? = interactor.authToken
        val email: String? = interactor.email

        // Tokens are requested only when the auth token or email is missing and a uid token
        // exists. The request has no observeOn, so saveAuthTokens runs on whichever scheduler
        // requestAuthTokens emits on.
        if (authToken.isNullOrEmpty() || email.isNullOrEmpty()) {
            val token = interactor.token

            if (token != null) {
                val request = AuthTokensRequest(uid = token, fcm_token = firebaseToken)
                val subscription = interactor.requestAuthTokens(request)
                        .subscribe(
                                ::saveAuthTokens,
                                ::logAuthError
                        )
                addDisposable(subscription)
            }
        }
    }

}
