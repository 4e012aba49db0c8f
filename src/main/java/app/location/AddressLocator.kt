/*
 * Gets the device's current location as an RxJava Single, and wraps address-suggestion requests
 * and the storage of coordinates and addresses in preferences. With Google Play services available
 * it reads the fused client's last fix and, if there is none, requests fresh updates. Without Play
 * services it listens to the platform GPS or network provider. Whichever callback delivers first
 * reads the emitter that the Single parked in pendingEmitter, clears it and emits once. Both
 * suggestion lookups turn a response with no data into an empty AddressSuggestData.
 */
package app.location

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import logging.ErrorLogger
import prefs.AppPreferences
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import io.reactivex.Single
import io.reactivex.SingleEmitter
import ru.rallevel.eda.entity.Address
import ru.rallevel.eda.entity.AddressSuggestData
import ru.rallevel.eda.model.data.server.EdaApi
import ru.rallevel.eda.model.system.SchedulersProvider

class AddressLocator(
    private val api: EdaApi,
    private val fusedLocationProviderClient: FusedLocationProviderClient,
    private val context: Context,
    private val schedulers: SchedulersProvider,
    private val prefs: AppPreferences
) {

    private val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Shared by the Single and both callbacks; each new subscription overwrites it, and a delivery
     * nulls it first so a second fix cannot emit again.
     */
    private var pendingEmitter: SingleEmitter<Location>? = null

    /**
     * Used only on the path without Play services; it unregisters itself after the first fix it
     * passes on.
     */
    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            val emitter = pendingEmitter ?: return
            pendingEmitter = null
            emitter.onSuccess(location)
            locationManager.removeUpdates(this)
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }
    }

    /**
     * Created once and configured just before fresh fused updates are requested.
     */
    private val locationRequest = LocationRequest.create()
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // The first non-null location resolves the stored emitter; after that pendingEmitter
            // is null, so later entries are not emitted.
            locationResult.locations.forEach { location ->
                if (location != null) {
                    val emitter = pendingEmitter ?: return@forEach
                    pendingEmitter = null
                    emitter.onSuccess(location)
                }
            }
            LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(this)
        }
    }

    /**
     * Each call builds a new Single, and the lookup starts only when it is subscribed.
     */
    fun getCurrentLocation(): Single<Location> =
        createLocationSingle()

    /**
     * The emitter is stored before any branch runs so the asynchronous callbacks can complete it.
     */
    private fun createLocationSingle(): Single<Location> =
        Single.create { emitter ->
            pendingEmitter = emitter
            try {
                if (isPlayServicesAvailable(context)) {
                    // Even with Play services, at least one platform provider must be enabled;
                    // otherwise the Single fails at once.
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    ) {
                        // A cached fix resolves immediately; a disposed subscriber gets nothing.
                        fusedLocationProviderClient.lastLocation
                            .addOnSuccessListener { location ->
                                if (emitter.isDisposed) return@addOnSuccessListener
                                if (location != null) emitter.onSuccess(location)
                                else {
                                    // No last known location: request fresh updates
                                    locationRequest.setInterval(60000L)
                                    // Updates come every 60 s at most and every 5 s at the
                                    // fastest, with high accuracy.
                                    locationRequest.setFastestInterval(5000L)
                                    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                                    // Fresh fixes go to locationCallback, which completes
                                    // pendingEmitter rather than the local emitter.
                                    LocationServices.getFusedLocationProviderClient(context).requestLocationUpdates(
                                        locationRequest,
                                        locationCallback,
                                        android.os.Looper.getMainLooper()
                                    )
                                }
                            }
                            .addOnFailureListener { e ->
                                ErrorLogger.log(e)
                                if (!emitter.isDisposed) emitter.onError(e)
                            }
                    } else emitter.onError(RuntimeException("GPS AND NETWORK PROVIDERS ARE NOT AVAILABLE"))
                } else {
                    // GPS is preferred over network; a minimum time of 0 and a minimum distance of
                    // 0 accept the very first update.
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                        locationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER, 0, 0f, locationListener
                        )
                    else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
                        locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER, 0, 0f, locationListener
                        )
                    else emitter.onError(RuntimeException("GPS AND NETWORK PROVIDERS ARE NOT AVAILABLE"))
                }
            } catch (e: SecurityException) {
                // Location calls throw SecurityException when permission is not granted, and it is
                // logged here and passed to the subscriber.
                ErrorLogger.log(e)
                if (!emitter.isDisposed) emitter.onError(e)
            }
        }

    /**
     * True only for SUCCESS; any other status, such as services missing or out of date, selects
     * the platform-provider path.
     */
    private fun isPlayServicesAvailable(context: Context): Boolean =
        GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    /**
     * Reverse lookup by coordinates, subscribed on the computation scheduler; null data becomes an
     * empty list with a count of 0.
     */
    fun loadAddressSuggest(
        latitude: Double,
        longitude: Double
    ): Single<AddressSuggestData> =
        api.getAddressSuggest(latitude, longitude)
            .subscribeOn(schedulers.computationScheduler())
            .map { response ->
                response.getData() ?: AddressSuggestData(emptyList(), 0)
            }

    /**
     * Each value is written on its own, so (62.0, null) stores "62.0" and "null".
     */
    fun saveCoordinates(latitude: Double?, longitude: Double?) {
        prefs.latitude = latitude.toString()
        prefs.longitude = longitude.toString()
    }

    // Coordinates are stored as strings; a missing value is saved as "null"
    fun getSavedCoordinates(): HashMap<String, Double?> {
        val latitude = if (prefs.latitude == "null") null else prefs.latitude?.toDouble()
        val longitude = if (prefs.longitude == "null") null else prefs.longitude?.toDouble()
        // Callers must read the exact keys "latitude" and "longitude".
        return hashMapOf("latitude" to latitude, "longitude" to longitude)
    }

    /**
     * Address persistence is handed to AppPreferences, which defines the stored format.
     */
    fun saveAddresses(addresses: List<Address>) {
        prefs.saveAddresses(addresses)
    }

    fun getSavedAddresses(): List<Address> = prefs.getAddresses()

    fun saveAddress(address: Address?) {
        prefs.saveAddress(address)
    }

    fun getSavedAddress(): Address? = prefs.getAddress()

    /**
     * Lookup by street name, with the same scheduler and empty fallback as loadAddressSuggest.
     */
    fun loadAddressSuggestByStreet(streetName: String): Single<AddressSuggestData> =
        api.getAddressSuggestStreetName(streetName)
            .subscribeOn(schedulers.computationScheduler())
            .map { response ->
                response.getData() ?: AddressSuggestData(emptyList(), 0)
            }
}
