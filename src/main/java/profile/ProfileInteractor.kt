package profile

import io.reactivex.Observable
import ru.rallevel.eda.entity.Address
import profiledata.ProfileRepository2

/**
 * The signed-in user for the screens and services. The server knows a user by the phone number
 * (its uid), so [getUserName] is that number.
 */
class ProfileInteractor(private val repository: ProfileRepository2) {

    /** Emits whether the user is signed in, on every sign-in, sign-out and token change. */
    fun observeChanges(): Observable<Boolean> = repository.observeChanges()

    fun isLoggedIn(): Boolean = repository.isLoggedIn()

    /** The user's uid: the confirmed phone number, or null before sign-in. */
    fun getUserName(): String? = repository.getPhone()

    /** The user id the server puts in the order-decline path: the auth token. */
    fun getUserId(): String? = repository.getAuthToken()

    /** The refresh token; AuthTokensRequest sends it to get a new auth token. */
    fun getToken(): String? = repository.getRefreshToken()

    fun getEmail(): String? = repository.getEmail()

    fun saveEmail(email: String?) = repository.saveEmail(email)

    fun isPhoneConfirmed(): Boolean = !repository.getPhone().isNullOrEmpty()

    fun saveAccessToken(token: String) = repository.saveAuthToken(token)

    fun saveRefreshToken(token: String) = repository.saveRefreshToken(token)

    fun isPushEnabled(): Boolean = repository.isPushEnabled()

    fun setPushEnabled(enabled: Boolean) = repository.setPushEnabled(enabled)

    fun isCoverActive(): Boolean = repository.isCoverActive()

    fun setCoverActive(active: Boolean) = repository.setCoverActive(active)

    fun clearAddresses() = repository.clearAddresses()

    fun getSavedAddresses(): List<Address> = repository.getSavedAddresses()

    fun getName(): String? = repository.getUserName()

    fun saveName(name: String) = repository.saveUserName(name)

    fun savePhone(phone: String) = repository.savePhone(phone)

    /** Signs the user out: the session is forgotten. */
    fun logout() = repository.clearSession()

    fun requestPhoneCode(phone: String) = repository.requestPhoneCode(phone)

    fun clearOrders() = repository.clearOrders()

    fun clearCart() = repository.clearCart()

    fun clearCookies() = repository.clearCookies()
}
