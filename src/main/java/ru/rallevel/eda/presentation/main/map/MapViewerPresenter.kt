/*
 * Drives a map screen where the user picks a delivery address. The map opens on a passed address
 * or on the device location, and a tapped point is reverse-geocoded into a suggested building
 * address. The result can then be saved, edited or deleted through LocationInteractor.
 * currentAddress is the shared state: it is set from the passed JSON or from each successful
 * reverse-geocode, and saveAddress compares against it to reuse its id, street and house. Location
 * lookups keep one disposable that each new request replaces and onDestroy disposes. Successful
 * saves, and every delete call, leave the screen after a two-second delay.
 */
package ru.rallevel.eda.presentation.main.map

import android.os.Handler
import com.google.gson.Gson
import org.osmdroid.util.GeoPoint
import io.reactivex.disposables.Disposable
import P6.LocationInteractor
import P6.LocationInteractor.LocationError
import logging.ErrorLogger
import app.profile.MapInteractor
import moxy.InjectViewState
import app.navigation2.Router
import resources.ResourceManager
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.Address
import ru.rallevel.eda.entity.AddressAdmDiv
import ru.rallevel.eda.entity.AddressData
import ru.rallevel.eda.model.system.SchedulersProvider
import ru.rallevel.eda.model.system.analytics.AnalyticsManager
import ru.rallevel.eda.presentation.global.BasePresenter
import ru.rallevel.eda.ui.order.address.AddressFragment

/**
 * address is either a JSON form of AddressData or the literal text "null", and onFirstViewAttach
 * picks its start-up branch from that.
 */
@InjectViewState
class MapViewerPresenter(
    private val address: String?,
    private val locationInteractor: LocationInteractor,
    private val mapInteractor: MapInteractor,
    private val schedulers: SchedulersProvider,
    private val resourceManager: ResourceManager,
    private val analyticsManager: AnalyticsManager,
    private val router: Router
) : BasePresenter<MapViewerView>() {

    /**
     * Last resolved address. It comes from the passed JSON or from the latest reverse-geocode that
     * produced coordinates, and saveAddress copies id, street and houseNumber from it when the
     * streetHouse values match.
     */
    private var currentAddress: Address? = null
    /**
     * The one outstanding location request. updateCurrentLocation and detectCurrentLocation
     * dispose it before starting a new one, and it is not registered through addDisposable, so
     * onDestroy disposes it itself.
     */
    private var locationDisposable: Disposable? = null

    /**
     * Also serves as the list that saveAddress checks for duplicates.
     */
    fun getSavedAddresses(): List<Address> {
        return locationInteractor.getAddresses()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setTitle(resourceManager.getString(R.string.map_toolbar_title))

        // Without a passed address the map starts at the default centre and looks up the current location
        if (address != "null") {
            // Inside run, this is the parsed AddressData. A null lat or lon falls back to the
            // default centre coordinates, and the point is shown animated at zoom 16.
            Gson().fromJson(address, AddressData::class.java).run {
                currentAddress = this.address
                viewState.showPoint(
                    GeoPoint(
                        this.address.lat ?: 62.02745639706502,
                        this.address.lon ?: 129.73199799656868
                    ),
                    this.address,
                    false,
                    true,
                    16,
                    isGpsLocation
                )
            }
        } else {
            // The default centre is shown at zoom 16 without animation, and the location lookup
            // below may move the map afterwards.
            viewState.showPoint(
                GeoPoint(
                    62.02745639706502,
                    129.73199799656868
                ), null, false, false, 16
            )

            updateCurrentLocation()
        }

        // Every address pushed by MapInteractor is drawn as a manually entered, animated point on
        // the main thread. Errors are only logged, and the subscription is handed to
        // addDisposable.
        val addressDisposable = mapInteractor.getAddressUpdates().observeOn(schedulers.mainScheduler())
            .subscribe(
                { address ->
                    showAddressOnMap(address)
                },
                { e ->
                    logAddressError(e)
                }
            )
        addDisposable(addressDisposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        locationDisposable?.dispose()
    }

    /**
     * The progress shown here is hidden again by suggestAddressAt on every outcome, including
     * empty results and errors.
     */
    fun onGeoPointSelected(geoPoint: GeoPoint) {
        viewState.showProgress(true)
        suggestAddressAt(geoPoint.latitude, geoPoint.longitude)
    }

    fun onRetryLocation() {
        updateCurrentLocation()
    }

    /**
     * Returns (success, message), where the message is empty on success. A new address without an
     * id gets its id, street and house from the first suggestion, and blockingGet holds the
     * calling thread until that lookup returns. When streetHouse equals currentAddress's, those
     * fields are copied from currentAddress instead. An address that already has an id and differs
     * keeps its fields.
     */
    fun saveAddress(address: Address, editedAddress: Address?): Pair<Boolean, String> {
        val isDifferentCurrentAddress = address.streetHouse != currentAddress?.streetHouse
        if (address.id == null && isDifferentCurrentAddress) {
            val suggestInfo =
                locationInteractor.suggestAddresses(address.streetHouse).blockingGet()

            // an address the service can't match is saved without a street id
            val addressAdm = suggestInfo.items.firstOrNull()

            // The id comes from the first component's streetId and otherwise from the first
            // microdistrict in admDiv. When there are no suggestions, id stays unchanged.
            if (addressAdm?.address?.components != null) {
                val components = addressAdm.address.components
                if (components[0]?.streetId != null) {
                    address.apply {
                        address.id = components[0]?.streetId
                    }
                } else {
                    address.id = findMicrodistrictId(addressAdm.admDiv)
                }
            } else if (addressAdm != null) {
                address.id = findMicrodistrictId(addressAdm.admDiv)
            }

            // These are written even when the suggestion has no components, so street and
            // houseNumber then become null.
            address.street = addressAdm?.address?.components?.get(0)?.street
            address.houseNumber = addressAdm?.address?.components?.get(0)?.number

        } else if (!isDifferentCurrentAddress) {
            address.id = currentAddress!!.id
            address.street = currentAddress!!.street
            address.houseNumber = currentAddress!!.houseNumber
        }

        // A non-null editedAddress means an edit. editAddress's second value is "add" when the
        // edit was counted as an addition, and on failure it is the error message passed back.
        if (editedAddress != null) {
            val (first, second) = locationInteractor.editAddress(
                address,
                editedAddress,
                resourceManager
            )
            if (first) {
                if (second == "add") {
                    analyticsManager.reportEvent("clickAddedAddress")
                } else {
                    analyticsManager.reportEvent("clickEditAddress")
                }

                // Handler() binds to the calling thread's Looper, so saveAddress must run on a
                // thread that has one. The screen exits two seconds later.
                Handler().postDelayed({
                    goBack()
                }, 2_000)

                return Pair(true, "")
            } else {
                return Pair(false, second)
            }
        } else {
            // A duplicate must match streetHouse, stage, entrance and apartment. A match saves
            // nothing and returns the address_in_list message.
            val savedAddress = getSavedAddresses().firstOrNull { savedAddress ->
                savedAddress.streetHouse == address.streetHouse
                        && savedAddress.stage == address.stage
                        && savedAddress.entrance == address.entrance
                        && savedAddress.apartment == address.apartment
            }

            return if (savedAddress == null) {
                val isSaved = locationInteractor.addAddress(address)
                if (isSaved) {
                    analyticsManager.reportEvent("clickAddedAddress")

                    Handler().postDelayed({
                        goBack()
                    }, 2_000)

                    Pair(true, "")
                } else {
                    Pair(false, resourceManager.getString(R.string.error_when_address_saving))
                }
            } else {
                Pair(false, resourceManager.getString(R.string.address_in_list))
            }
        }
    }

    fun navigateToAddress(address: Address) {
        router.navigateTo(AddressFragment.newInstance(address))
    }

    fun goBack() {
        router.exit()
    }

    /**
     * A null address skips the deletion and the analytics event, but the screen still exits after
     * two seconds.
     */
    fun deleteAddress(address: Address?) {
        if (address != null) {
            locationInteractor.deleteAddress(address)
            analyticsManager.reportEvent("clickDeleteAddress")
        }

        Handler().postDelayed({
            goBack()
        }, 2_000)

    }

    /**
     * Updates must carry both coordinates, otherwise the !! throws.
     */
    private fun showAddressOnMap(address: Address) {
        viewState.showPoint(
            GeoPoint(
                address.lat!!,
                address.lon!!
            ), address, true, true, 16
        )
    }

    /**
     * Reverse-geocodes a point and uses only the first result, and only when it is a "building"
     * with a non-empty addressName. It shows that suggestion and replaces currentAddress. The
     * subscription is registered through addDisposable as well as returned.
     */
    private fun suggestAddressAt(lat: Double, lng: Double): Disposable {
        return locationInteractor.getAddressByCoordinates(lat, lng)
            .observeOn(schedulers.mainScheduler())
            .subscribe({ suggest ->
                if (suggest.items.isNotEmpty()) {
                    val item = suggest.items[0]
                    if (item.addressName != null && item.addressName.isNotEmpty() && item.type == "building") {
                        val id: String?
                        val street: String?
                        val number: String?

                        if (item.address.components != null) {
                            val components = item.address.components
                            // Without a streetId, the id falls back to the first admDiv entry
                            // whose subtype is microdistrict, or null when there is none.
                            if (components[0]?.streetId != null) {
                                id = components[0]?.streetId
                            } else {
                                id = findMicrodistrictId(item.admDiv)
                            }

                            if (components[0]?.street != null) {
                                street = components[0]?.street
                            } else {
                                // The street falls back to the text before the first ", " in
                                // addressName. For "X, Y, 12" that gives "X". A name with no ", "
                                // yields the whole name.
                                val splitPgt = item.addressName.split(", ")
                                street = splitPgt[0]
                            }

                            if (components[0]?.number != null) {
                                number = components[0]?.number
                            } else {
                                // The house number falls back to the text after the last ", ". For
                                // "X, Y, 12" that gives "12".
                                val splitPgt = item.addressName.split(", ")
                                number = splitPgt.last()
                            }
                        } else {
                            id = findMicrodistrictId(item.admDiv)
                            street = null
                            number = null
                        }
                        // The result's own point is preferred. Without one, the tapped coordinates
                        // are used, and a point whose lat or lon is null only hides the progress.
                        val locationLat: Double? = if (item.point != null) item.point!!.lat else lat
                        val locationLng: Double? = if (item.point != null) item.point!!.lon else lng

                        if (locationLat != null && locationLng != null) {
                            viewState.showSuggestedAddress(
                                item.addressName,
                                locationLat,
                                locationLng
                            )
                            viewState.showProgress(false)

                            currentAddress =
                                Address(
                                    id,
                                    item.addressName,
                                    street,
                                    number,
                                    lat = locationLat,
                                    lon = locationLng
                                )
                        } else {
                            viewState.showProgress(false)
                        }

                    } else {
                        viewState.showProgress(false)
                    }
                } else {
                    viewState.showProgress(false)
                }
            }, { error ->
                ErrorLogger.log(error)
                viewState.showProgress(false)
            }).also { addDisposable(it) }
    }

    /**
     * On a failed stream, doOnError reverse-geocodes the coordinates in getAddressMap when both
     * keys hold values, and with no cached keys it hides the progress.
     */
    private fun updateCurrentLocation() {
        locationDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }

        locationDisposable = locationInteractor.getCurrentLocation()
            .observeOn(schedulers.mainScheduler())
            .doOnError {
                if (getLocationCache().containsKey("latitude")
                    && getLocationCache().containsKey("longitude")
                ) {
                    if ((getLocationCache()["latitude"] != null) && (getLocationCache()["longitude"] != null)) {
                        suggestAddressAt(getLocationCache()["latitude"]!!, getLocationCache()["longitude"]!!)
                    }
                } else {
                    viewState.showProgress(false)
                }
            }
            .subscribe({ locationData ->
                if (locationData.state == LocationError.PROVIDERS_ARE_DISABLED) {
                    viewState.showLocationProvidersDisabled()
                } else if (locationData.state == LocationError.PERMISSION_DENIED) {
                    viewState.showProgress(false)
                } else {
                    locationInteractor.saveLocation(
                        locationData.latitude,
                        locationData.longitude
                    )
                    locationData.latitude?.let { lat ->
                        locationData.longitude?.let { lng ->
                            suggestAddressAt(lat, lng)
                            // The map is centred animated at zoom 16, with no address attached
                            // until the suggestion arrives.
                            viewState.showPoint(
                                GeoPoint(
                                    lat,
                                    lng
                                ), null, false, true, 16
                            )
                        }
                    }
                }
            }, { e ->
                ErrorLogger.log(e)

                if (getLocationCache().containsKey("latitude")
                    && getLocationCache().containsKey("longitude")
                ) {
                    if ((getLocationCache()["latitude"] != null) && (getLocationCache()["longitude"] != null)) {
                        suggestAddressAt(getLocationCache()["latitude"]!!, getLocationCache()["longitude"]!!)
                    }
                }
            })
    }

    /**
     * Works like updateCurrentLocation, except that disabled providers only hide the progress
     * instead of showing the providers prompt.
     */
    fun detectCurrentLocation() {
        locationDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }

        locationDisposable = locationInteractor.getCurrentLocation()
            .observeOn(schedulers.mainScheduler())
            .doOnError {
                if (getLocationCache().containsKey("latitude")
                    && getLocationCache().containsKey("longitude")
                ) {
                    if ((getLocationCache()["latitude"] != null) && (getLocationCache()["longitude"] != null)) {
                        suggestAddressAt(getLocationCache()["latitude"]!!, getLocationCache()["longitude"]!!)
                    }
                } else {
                    viewState.showProgress(false)
                }
            }
            .subscribe({ locationData ->
                if (locationData.state != LocationError.PROVIDERS_ARE_DISABLED
                    && locationData.state != LocationError.PERMISSION_DENIED
                ) {
                    locationInteractor.saveLocation(
                        locationData.latitude,
                        locationData.longitude
                    )
                    locationData.latitude?.let { lat ->
                        locationData.longitude?.let { lng ->
                            suggestAddressAt(lat, lng)
                            viewState.showPoint(
                                GeoPoint(
                                    lat,
                                    lng
                                ), null, false, true, 16
                            )
                        }
                    }
                } else {
                    viewState.showProgress(false)
                }
            }, { e ->
                ErrorLogger.log(e)

                if (getLocationCache().containsKey("latitude")
                    && getLocationCache().containsKey("longitude")
                ) {
                    if ((getLocationCache()["latitude"] != null) && (getLocationCache()["longitude"] != null)) {
                        suggestAddressAt(getLocationCache()["latitude"]!!, getLocationCache()["longitude"]!!)
                    }
                }
            })
    }

    /**
     * Returns the id of the first entry whose detailedSubtype is "microdistrict", or null for an
     * empty list or no match.
     */
    private fun findMicrodistrictId(admDiv: List<AddressAdmDiv>): String? {
        for (item in admDiv) {
            if (item.detailedSubtype == "microdistrict") {
                return item.id
            }
        }

        return null
    }

    private fun logAddressError(e: Throwable) {
        ErrorLogger.log(e)
    }

    /**
     * Each call asks the interactor again, so every read above gets the map afresh.
     */
    private fun getLocationCache() = locationInteractor.getAddressMap()

}
