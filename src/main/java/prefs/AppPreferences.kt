package prefs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import ru.rallevel.eda.entity.Address
import ru.rallevel.eda.entity.DeliveryOption
import ru.rallevel.eda.entity.PaymentItem

/**
 * The app's settings and session, kept in SharedPreferences: the city, the location and saved
 * addresses, the catalogue filters and checkout choices in "app_prefs"; the sign-in data in
 * "auth_data" (the file EdaApp also reads for "fcm_token" and "auth_phone").
 * Coordinates are stored as text, and a missing one as the text "null".
 */
class AppPreferences(context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
    private val auth: SharedPreferences = context.getSharedPreferences("auth_data", Context.MODE_PRIVATE)
    private val gson = Gson()

    var cityId: Int
        get() = prefs.getInt(KEY_CITY_ID, DEFAULT_CITY_ID)
        set(value) = prefs.edit().putInt(KEY_CITY_ID, value).apply()

    fun getCityName(): String = prefs.getString(KEY_CITY_NAME, null) ?: DEFAULT_CITY_NAME

    fun getSelectedCity(): String? = prefs.getString(KEY_SELECTED_REGION, null)

    fun setSelectedRegion(region: String?) = prefs.edit().putString(KEY_SELECTED_REGION, region).apply()

    /** A text value the cart keeps between screens. */
    var cachedString: String?
        get() = prefs.getString(KEY_CACHED_STRING, null)
        set(value) = prefs.edit().putString(KEY_CACHED_STRING, value).apply()

    var latitude: String?
        get() = prefs.getString(KEY_LATITUDE, null)
        set(value) = prefs.edit().putString(KEY_LATITUDE, value).apply()

    var longitude: String?
        get() = prefs.getString(KEY_LONGITUDE, null)
        set(value) = prefs.edit().putString(KEY_LONGITUDE, value).apply()

    var deliveryOption: DeliveryOption
        get() = prefs.getString(KEY_DELIVERY_OPTION, null)
            ?.let { name -> DeliveryOption.values().firstOrNull { it.name == name } }
            ?: DeliveryOption.DELIVERY
        set(value) = prefs.edit().putString(KEY_DELIVERY_OPTION, value.name).apply()

    fun isDeliveryOptionSaved(): Boolean = prefs.contains(KEY_DELIVERY_OPTION)

    fun isWorkTimeSet(): Boolean = prefs.getBoolean(KEY_WORK_TIME_FILTER, false)

    fun setWorkTimeFilter(enabled: Boolean) = prefs.edit().putBoolean(KEY_WORK_TIME_FILTER, enabled).apply()

    fun isPickupFilterSet(): Boolean = prefs.getBoolean(KEY_PICKUP_FILTER, false)

    fun setPickupFilter(enabled: Boolean) = prefs.edit().putBoolean(KEY_PICKUP_FILTER, enabled).apply()

    var paymentItem: PaymentItem?
        get() = prefs.getString(KEY_PAYMENT_ITEM, null)?.let { gson.fromJson(it, PaymentItem::class.java) }
        set(value) = prefs.edit().putString(KEY_PAYMENT_ITEM, value?.let { gson.toJson(it) }).apply()

    /** The selected delivery address, or null when none is chosen. */
    fun getAddress(): Address? = prefs.getString(KEY_ADDRESS, null)?.let { gson.fromJson(it, Address::class.java) }

    fun saveAddress(address: Address?) = prefs.edit().putString(KEY_ADDRESS, address?.let { gson.toJson(it) }).apply()

    fun getAddresses(): List<Address> =
        prefs.getString(KEY_ADDRESSES, null)
            ?.let { gson.fromJson<List<Address>>(it, object : TypeToken<List<Address>>() {}.type) }
            ?: emptyList()

    fun saveAddresses(addresses: List<Address>) = prefs.edit().putString(KEY_ADDRESSES, gson.toJson(addresses)).apply()

    // Sign-in data ("auth_data")

    var authToken: String?
        get() = auth.getString(KEY_AUTH_TOKEN, null)
        set(value) = auth.edit().putString(KEY_AUTH_TOKEN, value).apply()

    var refreshToken: String?
        get() = auth.getString(KEY_REFRESH_TOKEN, null)
        set(value) = auth.edit().putString(KEY_REFRESH_TOKEN, value).apply()

    /** The confirmed phone number; the server knows the user by it (the uid). */
    var phone: String?
        get() = auth.getString(KEY_PHONE, null)
        set(value) = auth.edit().putString(KEY_PHONE, value).apply()

    var userName: String?
        get() = auth.getString(KEY_USER_NAME, null)
        set(value) = auth.edit().putString(KEY_USER_NAME, value).apply()

    var email: String?
        get() = auth.getString(KEY_EMAIL, null)
        set(value) = auth.edit().putString(KEY_EMAIL, value).apply()

    fun getFcmToken(): String = auth.getString(KEY_FCM_TOKEN, null) ?: ""

    /** Emits whenever the confirmed phone is written or removed, by whichever class does it (the sign-in does). */
    fun observePhoneChanges(): Observable<Unit> = Observable.create { emitter ->
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> if (key == KEY_PHONE) emitter.onNext(Unit) }
        auth.registerOnSharedPreferenceChangeListener(listener)
        emitter.setCancellable { auth.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    fun clearAuth() = auth.edit()
        .remove(KEY_AUTH_TOKEN).remove(KEY_REFRESH_TOKEN).remove(KEY_PHONE).remove(KEY_USER_NAME).remove(KEY_EMAIL)
        .apply()

    // Profile switches

    var pushEnabled: Boolean
        get() = prefs.getBoolean(KEY_PUSH_ENABLED, true)
        set(value) = prefs.edit().putBoolean(KEY_PUSH_ENABLED, value).apply()

    var coverActive: Boolean
        get() = prefs.getBoolean(KEY_COVER_ACTIVE, false)
        set(value) = prefs.edit().putBoolean(KEY_COVER_ACTIVE, value).apply()

    var orderingEnabled: Boolean
        get() = prefs.getBoolean(KEY_ORDERING_ENABLED, false)
        set(value) = prefs.edit().putBoolean(KEY_ORDERING_ENABLED, value).apply()

    /** The company whose screen was opened last. */
    var selectedCompanyId: Int
        get() = prefs.getInt(KEY_SELECTED_COMPANY, 0)
        set(value) = prefs.edit().putInt(KEY_SELECTED_COMPANY, value).apply()

    /** How often the company screen has been opened (the app-review prompt counts it). */
    var companyOpenCount: Int
        get() = prefs.getInt(KEY_COMPANY_OPEN_COUNT, 0)
        set(value) = prefs.edit().putInt(KEY_COMPANY_OPEN_COUNT, value).apply()

    // App-review prompt

    var placedOrders: Int
        get() = prefs.getInt(KEY_PLACED_ORDERS, 0)
        set(value) = prefs.edit().putInt(KEY_PLACED_ORDERS, value).apply()

    var shouldAskReview: Boolean
        get() = prefs.getBoolean(KEY_SHOULD_ASK_REVIEW, true)
        set(value) = prefs.edit().putBoolean(KEY_SHOULD_ASK_REVIEW, value).apply()

    var reviewShownAt: Long
        get() = prefs.getLong(KEY_REVIEW_SHOWN_AT, 0L)
        set(value) = prefs.edit().putLong(KEY_REVIEW_SHOWN_AT, value).apply()

    companion object {
        /** The app serves one city; AppModule.provideCity uses the same id. */
        const val DEFAULT_CITY_ID = 51
        const val DEFAULT_CITY_NAME = "₽"

        const val KEY_CITY_ID = "city_id"
        const val KEY_CITY_NAME = "city_name"
        const val KEY_SELECTED_REGION = "selected_region"
        const val KEY_CACHED_STRING = "cached_string"
        const val KEY_LATITUDE = "latitude"
        const val KEY_LONGITUDE = "longitude"
        const val KEY_DELIVERY_OPTION = "delivery_option"
        const val KEY_WORK_TIME_FILTER = "work_time_filter"
        const val KEY_PICKUP_FILTER = "pickup_filter"
        const val KEY_PAYMENT_ITEM = "payment_item"
        const val KEY_ADDRESS = "address"
        const val KEY_ADDRESSES = "addresses"
        const val KEY_PUSH_ENABLED = "push_enabled"
        const val KEY_COVER_ACTIVE = "cover_active"
        const val KEY_ORDERING_ENABLED = "ordering_enabled"
        const val KEY_SELECTED_COMPANY = "selected_company"
        const val KEY_COMPANY_OPEN_COUNT = "company_open_count"
        const val KEY_PLACED_ORDERS = "placed_orders"
        const val KEY_SHOULD_ASK_REVIEW = "should_ask_review"
        const val KEY_REVIEW_SHOWN_AT = "review_shown_at"

        const val KEY_AUTH_TOKEN = "auth_token"
        const val KEY_REFRESH_TOKEN = "refresh_token"
        const val KEY_PHONE = "auth_phone"
        const val KEY_USER_NAME = "user_name"
        const val KEY_EMAIL = "email"
        const val KEY_FCM_TOKEN = "fcm_token"
    }
}
