package profiledata

import android.webkit.CookieManager
import authdata.ApiDataSource
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import logging.ErrorLogger
import prefs.AppPreferences
import ru.rallevel.eda.entity.Address
import ru.rallevel.eda.entity.request.PhoneVerifyRequest
import ru.rallevel.eda.model.data.database.AppDatabase
import ru.rallevel.eda.model.data.server.EdaApi
import ru.rallevel.eda.model.system.SchedulersProvider

/**
 * The signed-in user: the session tokens, phone, name and e-mail kept in AppPreferences, and the
 * profile switches. Every change is announced on [observeChanges]. On sign-out the local orders, the cart
 * and the web pages' cookies can be forgotten too.
 */
class ProfileRepository2(
    private val api: EdaApi,
    private val prefs: AppPreferences,
    private val schedulers: SchedulersProvider,
    private val database: AppDatabase
) {

    private val changes = PublishSubject.create<Boolean>()

    fun observeChanges(): Observable<Boolean> = changes.mergeWith(prefs.observePhoneChanges().map { isLoggedIn() })

    private fun changed() = changes.onNext(isLoggedIn())

    fun isLoggedIn(): Boolean = !prefs.phone.isNullOrEmpty() && !prefs.authToken.isNullOrEmpty()

    fun getPhone(): String? = prefs.phone

    fun getAuthToken(): String? = prefs.authToken

    fun getRefreshToken(): String? = prefs.refreshToken

    fun getUserName(): String? = prefs.userName

    fun getEmail(): String? = prefs.email

    fun saveAuthToken(token: String?) {
        prefs.authToken = token
        changed()
    }

    fun saveRefreshToken(token: String?) {
        prefs.refreshToken = token
    }

    fun savePhone(phone: String?) {
        prefs.phone = phone
        changed()
    }

    fun saveUserName(name: String?) {
        prefs.userName = name
    }

    fun saveEmail(email: String?) {
        prefs.email = email
    }

    fun isPushEnabled(): Boolean = prefs.pushEnabled

    fun setPushEnabled(enabled: Boolean) {
        prefs.pushEnabled = enabled
    }

    fun isCoverActive(): Boolean = prefs.coverActive

    fun setCoverActive(active: Boolean) {
        prefs.coverActive = active
    }

    fun getSavedAddresses(): List<Address> = prefs.getAddresses()

    fun clearAddresses() {
        prefs.saveAddresses(emptyList())
        prefs.saveAddress(null)
    }

    /** Asks the server to send a confirmation code to the phone by SMS; the answer is not awaited. */
    fun requestPhoneCode(phone: String) {
        val request = Gson().toJson(PhoneVerifyRequest(phone = phone, command = ApiDataSource.COMMAND_SMS, cityId = prefs.cityId))
        api.verifyPhone(request).subscribeOn(schedulers.ioScheduler()).subscribe({}, ErrorLogger::log)
    }

    /** Deletes the orders kept on the device (off the main thread). */
    fun clearOrders() = inBackground { database.getMyOrderDao().deleteOrders() }

    /** Empties the cart (off the main thread). */
    fun clearCart() = inBackground { database.getCartDao().clear() }

    /** Forgets the cookies the app's web pages (payment, offers) set. */
    fun clearCookies() = CookieManager.getInstance().removeAllCookies(null)

    private fun inBackground(action: () -> Unit) {
        Completable.fromAction(action).subscribeOn(schedulers.ioScheduler()).subscribe({}, ErrorLogger::log)
    }

    /** Forgets the session: tokens, phone, name and e-mail. */
    fun clearSession() {
        prefs.clearAuth()
        changed()
    }
}
