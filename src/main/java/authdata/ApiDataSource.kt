package authdata

import com.google.gson.Gson
import io.reactivex.Single
import prefs.AppPreferences
import ru.rallevel.eda.entity.ServerError
import ru.rallevel.eda.entity.request.PhoneVerifyRequest
import ru.rallevel.eda.entity.response.PhoneData
import ru.rallevel.eda.entity.response.PhoneVerifyResponse
import ru.rallevel.eda.entity.response.VerifyStatus
import ru.rallevel.eda.model.data.server.EdaApi
import ru.rallevel.eda.model.system.SchedulersProvider

/**
 * Phone sign-in over the server's phone/verify endpoint, one command per step. A confirmed phone
 * brings the session's auth and refresh tokens, which are stored with the phone.
 */
class ApiDataSource(
    private val api: EdaApi,
    private val schedulers: SchedulersProvider,
    private val gson: Gson,
    private val prefs: AppPreferences
) {

    private fun request(phone: String, command: String, code: String? = null, token: String? = null): String =
        gson.toJson(PhoneVerifyRequest(phone = phone, command = command, code = code, cityId = prefs.cityId, token = token))

    /** Which ways of confirming this phone the server offers ("phone" for a call, "sms"). */
    fun getVerifyMethods(phone: String): Single<PhoneVerifyResponse<List<String>>> =
        api.verifyPhone(request(phone, COMMAND_METHODS)).subscribeOn(schedulers.ioScheduler())

    /** Starts confirmation by call: the answer names the number the user is to call. */
    fun requestCall(phone: String): Single<PhoneVerifyResponse<PhoneData>> =
        api.getCallPhone(request(phone, COMMAND_CALL)).subscribeOn(schedulers.ioScheduler())

    /** Whether the call has come in; "accepted" brings the session tokens. */
    fun getCallStatus(phone: String): Single<PhoneVerifyResponse<VerifyStatus>> =
        api.checkPhoneVerifyStatus(request(phone, COMMAND_STATUS))
            .subscribeOn(schedulers.ioScheduler())
            .doOnSuccess { if (it.data?.status == STATUS_ACCEPTED) saveSession(phone, it) }

    /** Sends a confirmation code by SMS. */
    fun requestSmsCode(phone: String): Single<PhoneVerifyResponse<List<String>>> =
        api.verifyPhone(request(phone, COMMAND_SMS)).subscribeOn(schedulers.ioScheduler()).map { checked(it) }

    /** Confirms the phone with the code; [token] is the current session's when the phone is changed. */
    fun confirmCode(phone: String, code: String, token: String? = null): Single<PhoneVerifyResponse<List<String>>> =
        api.verifyPhone(request(phone, COMMAND_CONFIRM, code, token))
            .subscribeOn(schedulers.ioScheduler())
            .map { checked(it) }
            .doOnSuccess { saveSession(phone, it) }

    private fun <T> checked(response: PhoneVerifyResponse<T>): PhoneVerifyResponse<T> {
        if (response.result != "ok") throw ServerError(response.userMessage ?: response.message ?: "server error")
        return response
    }

    private fun saveSession(phone: String, response: PhoneVerifyResponse<*>) {
        response.authToken?.takeIf { it.isNotEmpty() }?.let { prefs.authToken = it }
        response.refreshToken?.takeIf { it.isNotEmpty() }?.let { prefs.refreshToken = it }
        prefs.phone = response.phone?.takeIf { it.isNotEmpty() } ?: phone
    }

    fun getPhone(): String? = prefs.phone

    fun getAuthToken(): String? = prefs.authToken

    fun getUserName(): String? = prefs.userName

    companion object {
        // The phone/verify commands (the "command" field of PhoneVerifyRequest).
        const val COMMAND_METHODS = "methods"
        const val COMMAND_CALL = "call"
        const val COMMAND_STATUS = "status"
        const val COMMAND_SMS = "sms"
        const val COMMAND_CONFIRM = "confirm"

        const val STATUS_ACCEPTED = "accepted"
    }
}
