package auth

import authdata.ApiDataSource
import io.reactivex.Single
import ru.rallevel.eda.entity.response.PhoneData
import ru.rallevel.eda.entity.response.PhoneVerifyResponse
import ru.rallevel.eda.entity.response.VerifyStatus

/** Phone sign-in: by a call from the user's phone or by an SMS code. */
class AuthInteractor(private val repository: ApiDataSource) {

    /**
     * The id of an order that waits for this phone confirmation, if any: with one, the sign-in goes
     * straight to an SMS code. Nothing in the app sets it yet, so the user chooses call or SMS.
     */
    var activeOrder: Int? = null

    fun checkPhone(phone: String): Single<PhoneVerifyResponse<List<String>>> = repository.getVerifyMethods(phone)

    fun requestPhoneCall(phone: String): Single<PhoneVerifyResponse<PhoneData>> = repository.requestCall(phone)

    fun checkVerification(phone: String): Single<PhoneVerifyResponse<VerifyStatus>> = repository.getCallStatus(phone)

    fun requestSmsCode(phone: String): Single<PhoneVerifyResponse<List<String>>> = repository.requestSmsCode(phone)

    fun confirmPhone(phone: String, code: String): Single<PhoneVerifyResponse<List<String>>> =
        repository.confirmCode(phone, code)

    /** Confirms a new number for the signed-in user; the current session vouches for the change. */
    fun confirmNewPhone(phone: String, code: String): Single<PhoneVerifyResponse<List<String>>> =
        repository.confirmCode(phone, code, repository.getAuthToken())

    fun getUserPhone(): String? = repository.getPhone()

    fun getUserName(): String? = repository.getUserName()
}
