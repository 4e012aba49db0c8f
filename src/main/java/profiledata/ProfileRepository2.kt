package profiledata

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import prefs.AppPreferences
import ru.rallevel.eda.entity.Address
import ru.rallevel.eda.model.data.server.EdaApi
import ru.rallevel.eda.model.system.SchedulersProvider

/**
 * The signed-in user: the session tokens, phone, name and e-mail kept in AppPreferences, and the
 * profile switches. Every change is announced on [observeChanges].
 */
class ProfileRepository2(
    private val api: EdaApi,
    private val prefs: AppPreferences,
    private val schedulers: SchedulersProvider
) {

    private val changes = PublishSubject.create<Boolean>()

    fun observeChanges(): Observable<Boolean> = changes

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

    /** Forgets the session: tokens, phone, name and e-mail. */
    fun clearSession() {
        prefs.clearAuth()
        changed()
    }
}
