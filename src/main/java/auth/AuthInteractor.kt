package auth

import authdata.ApiDataSource
import io.reactivex.Single
import ru.rallevel.eda.entity.response.PhoneData
import ru.rallevel.eda.entity.response.PhoneVerifyResponse
import ru.rallevel.eda.entity.response.VerifyStatus

/** Phone sign-in: by a call from the user's phone or by an SMS code. */
class AuthInteractor(private val repository: ApiDataSource) {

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
