/*
 * Turns search submissions into screen states. submitSearch stores the Search in searchRelay and
 * then either pushes it to searchInput or straight to refreshTrigger. The searchInput path first
 * loads actions and delivery info and, on success, fires refreshTrigger with the latest stored
 * Search. refreshTrigger loads actions, kitchens and companies, flattens them through buildItems
 * and emits a non-empty result as SearchState.Data on stateStream, merged with errors from the
 * first path. The remaining members pass calls through to the repository, profile or location
 * interactor.
 */
package app.search

import app.adapters.CheckoutItem
import app.adapters.PlaceholderItem
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import app.repository2.OrderRepository
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import P6.LocationInteractor
import logging.ErrorLogger
import profile.ProfileInteractor
import ru.rallevel.eda.entity.Action
import ru.rallevel.eda.entity.Address
import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.entity.DeliveryOption
import ru.rallevel.eda.entity.Kitchen
import ru.rallevel.eda.entity.Search
import ru.rallevel.eda.entity.request.AuthTokensRequest

class SearchViewModel(private val repository: OrderRepository,
                      private val profileInteractor: ProfileInteractor,
                      private val locationInteractor: LocationInteractor
) {

    /**
     * Created with a default Search so that value!! below always has a value; it holds the most
     * recently submitted Search.
     */
    private val searchRelay = BehaviorRelay.createDefault(Search())

    private val searchInput = PublishRelay.create<Search>()
    private val refreshTrigger = PublishRelay.create<Search>()
    private val errorRelay: PublishRelay<SearchState> = PublishRelay.create()

    /**
     * Passed as the page argument to every repository load in this class.
     */
    private val pageSize: Int = 51

    /**
     * Becomes true after the first successful first-page load; buildItems hands it to
     * KitchensItem.
     */
    private var hasSearched: Boolean = false

    /**
     * The searchInput path only runs while something subscribes to searchResults, because relays
     * are hot. The loaded result serves only as a signal. refreshTrigger then receives
     * searchRelay's current value, which can be newer than the Search that started the load. An
     * error is sent to errorRelay, and retry resubscribes so that later searches still run.
     */
    val searchResults =
        searchInput.flatMapSingle {
            searchFirstPage(it)
        }.doOnNext {
            refreshTrigger.accept(searchRelay.value!!)
            hasSearched = true
        }.doOnError {
            errorRelay.accept(SearchState.Error(it))
        }.retry()

    /**
     * switchMapSingle drops a pending load when a newer Search arrives, so only the latest search
     * produces items. Empty lists are filtered out: with no kitchens, buildItems returns nothing
     * and no Data state is emitted.
     */
    private val actionsStream = refreshTrigger
        .switchMapSingle {
            loadSearchSingle(it)
        }.map { SearchState.Data(it) }
        .filter { it.data.isNotEmpty() }

    val stateStream = errorRelay.mergeWith(actionsStream)
        .doOnNext { ErrorLogger.log(it.javaClass.canonicalName) }

    /**
     * Waits for both requests. The action list is discarded, and the zipped result is just the
     * delivery-info Boolean.
     */
    private val zipFeatureSources = { page: Int ->
        Single.zip(
            repository.fetchActions(page),
            repository.loadDeliveryInfo(page),
            BiFunction<List<Any>, Boolean, Boolean> { _, deliveryInfo ->
                deliveryInfo
            })
    }

    /**
     * The Search argument is ignored; every first-page load uses pageSize.
     */
    private val searchFirstPage = { _: Search ->
         zipFeatureSources(pageSize)
    }

    private val loadSearchResults = { page: Int, search: Search ->
        Single.zip(
            repository.loadActions(page),
            repository.loadKitchensAndCompanies(page, search),
            BiFunction<List<Action>, Pair<List<Kitchen>, List<Company>>, List<Any>> { actions, pair ->
            buildItems(actions, pair.first, pair.second, search)
        })
    }

    private val loadSearchSingle = { search: Search ->
        loadSearchResults(pageSize, search)
    }

    /**
     * Example: kitchens [A, B] with search.kitchenId equal to B's id, actions present and no
     * companies. The result is [address, ActionsItem, KitchensItem([all, A, B selected]),
     * SortingCompaniesItem, DeliveryOptionsItem, PlaceholderItem].
     */
    private fun buildItems(actions: List<Action>,
                           kitchens: List<Kitchen>,
                           companies: List<Company>,
                           search: Search
    ): List<Any> {

        // A list of its own for each build: the screen keeps the one it got while later builds run on other threads
        val resultList = arrayListOf<Any>()

        // Everything hangs on kitchens: with none, the list stays empty.
        if (kitchens.isNotEmpty()) {

            val address = locationInteractor.getAddress()

            if (address != null) {

                resultList.add(address)

            } else {

                // Without a known address, a placeholder Address carrying only prompt text takes
                // the first slot.
                resultList.add(
                    Address(
                        streetHouse = "Укажите ваше местоположение"
                    )
                )
            }

            // Only actions flagged showOnMain are kept, highest order first; the item can still
            // hold an empty list when none are flagged.
            if (actions.isNotEmpty()) {
                resultList.add(
                    CheckoutItem.ActionsItem(
                        actions.filter {
                            it.showOnMain
                        }.sortedWith(ActionOrderComparator())
                    )
                )
            }

            // Sets the flag on the repository's own Kitchen object, and only on the first one
            // whose id matches.
            if (kitchens.any { it.id == search.kitchenId }) {
                kitchens.first { it.id == search.kitchenId }.isSelected = true
            }

            // A fresh entry is built on every call. It is deselected whenever any kitchen in the
            // list is selected, whether that happened on the line above or earlier.
            val allEntry = createAllKitchen()
            // The "all" entry is deselected as soon as a specific kitchen is selected
            if (kitchens.find { it.isSelected } != null) {
                allEntry.isSelected = false
            }

            val kitchenList =
                mutableListOf<Kitchen>().also { kitchenList ->
                    kitchenList.add(allEntry)
                    kitchenList.addAll(kitchens)
                }

            resultList.add(
                CheckoutItem.KitchensItem(kitchenList, hasSearched)
            )

            resultList.add(CheckoutItem.SortingCompaniesItem())

            resultList.add(CheckoutItem.DeliveryOptionsItem(buildDeliveryOptions()))

            if (companies.isNotEmpty()) {

                // Sorts nearest first, and only when both coordinates are stored. For example,
                // companies 2.0 and 0.5 away end up as 0.5 then 2.0. The location map is re-read
                // for every comparison.
                if (search.byDistance && getLocationParams()["latitude"] != null && getLocationParams()["longitude"] != null) {
                    resultList.addAll(companies.sortedWith(Comparator { c, d ->

                        val firstRemoteness =
                            c.distance(
                                (getLocationParams()["latitude"] as Number).toDouble(),
                                (getLocationParams()["longitude"] as Number).toDouble()
                            )

                        val secondRemoteness =
                            d.distance(
                                (getLocationParams()["latitude"] as Number).toDouble(),
                                (getLocationParams()["longitude"] as Number).toDouble()
                            )

                        compareValues(firstRemoteness, secondRemoteness)
                    }))

                } else {
                    // Without distance sorting, the repository's order is kept.
                    resultList.addAll(companies)
                }

            } else {

                // A single PlaceholderItem stands in for an empty company list.
                resultList.add(PlaceholderItem())
            }
        }

        return resultList
    }

    /**
     * One item per DeliveryOption constant, in declaration order. Only the one equal to the saved
     * option is selected, and all of them are active.
     */
    private fun buildDeliveryOptions() =
        arrayListOf<CheckoutItem.DeliveryOptionItem>().also { list ->
            DeliveryOption.values().forEach { deliveryOption ->
                list.add(
                    CheckoutItem.DeliveryOptionItem(
                        deliveryOption = deliveryOption,
                        name = deliveryOption.optionName,
                        selected = repository.getDeliveryOption() == deliveryOption,
                        active = true
                    )
                )
            }
        }

    private fun createAllKitchen() =
        Kitchen(0, "Все", 0, 0, false, true)

    fun reset() {
        profileInteractor.logout()
    }

    /**
     * searchRelay is updated first so that the refresh fired after a first-page load uses this
     * Search.
     */
    fun submitSearch(overrideSearchResult: Boolean, tag: Search) {
        searchRelay.accept(tag)
        if (overrideSearchResult) {
            searchInput.accept(tag)
        } else {
            refreshTrigger.accept(tag)
        }
    }

    val isLoggedIn get() = repository.isLoggedIn()

    fun loadLocation() = locationInteractor.getCurrentLocation()

    fun loadKitchens(page: Int) = repository.loadKitchens(page)

    val token get() = profileInteractor.getToken()

    val authToken get() = repository.getAuthToken()

    fun getLocationParams() = repository.getLocationParams()

    fun getAddress() = locationInteractor.getAddress()

    val deliveryOption get() = repository.getDeliveryOption()

    val isOrderingAvailable get() = repository.isOrderingAvailable()

    fun getPhoneNumber() = profileInteractor.getUserName()

    val isPhoneConfirmed get() = profileInteractor.isPhoneConfirmed()

    val email get() = profileInteractor.getEmail()

    val sessionEvents get() = profileInteractor.observeChanges()

    fun loadDeliveryInfo() = repository.loadDeliveryInfo(pageSize)

    /**
     * Builds the same items as loadSearchSingle but hands the Single to the caller; it reads and
     * shares the same hasSearched flag.
     */
    fun loadSearchResultsFor(search: Search) = Single.zip(repository.loadActions(pageSize), repository.loadKitchensAndCompanies(pageSize, search),
        BiFunction<List<Action>, Pair<List<Kitchen>, List<Company>>, List<Any>> { actions, pair -> buildItems(actions, pair.first, pair.second, search) })

    fun saveToken(token: String) {
        profileInteractor.saveAccessToken(token)
    }

    fun saveLocation(latitude: Double?, longitude: Double?) {
        repository.saveLocation(latitude, longitude)
    }

    fun saveSessionToken(token: String) {
        profileInteractor.saveRefreshToken(token)
    }

    fun setOrderingEnabled(enabled: Boolean) {
        repository.setOrderingEnabled(enabled)
    }

    fun saveDeliveryOption(deliveryOption: DeliveryOption) {
        repository.saveDeliveryOption(deliveryOption)
    }

    fun setNotificationsEnabled(enabled: Boolean) {
        repository.setNotificationsEnabled(enabled)
    }

    fun loadCompanyDetails(companyId: Int) = repository.loadCompanyDetails(companyId)

    fun requestAuthTokens(authTokensRequest: AuthTokensRequest) = repository.requestAuthTokens(authTokensRequest)

    /**
     * Inside this class, stateStream emits only Data and Error; Loading is never produced here.
     */
    sealed class SearchState {
        data class Data(val data: List<Any>) : SearchState()
        object Loading : SearchState()
        data class Error(val error: Throwable) : SearchState()
    }
}
