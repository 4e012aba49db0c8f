/*
 * Runs the SMS code confirmation screen. The caller stores the phone with setPhone, and typed
 * codes then go through onCodeEntered into one of two interactor confirmation calls. A success
 * reports analytics, tags Crashlytics, configures the support chat and exits with the phone as the
 * result. requestDisposable holds the current network call and timerDisposable the 30-second
 * resend countdown. Both are replaced when restarted and disposed in onDestroy. The countdown
 * starts on first attach and again after each successful resend, and resending is refused while it
 * runs.
 */
package ru.rallevel.eda.presentation.phone_confirm

import auth.AuthInteractor
import android.os.Build
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fensanix.sdk.model.pojo.CustomData
import com.fensanix.sdk.support.builders.ContactInfo
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import resources.ResourceManager
import moxy.InjectViewState
import moxy.MvpPresenter
import app.navigation2.Router
import chat.SupportChat
import logging.ErrorLogger
import support.SupportDialog
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.ServerError
import ru.rallevel.eda.model.system.SchedulersProvider
import ru.rallevel.eda.model.system.analytics.AnalyticsManager
import ru.rallevel.eda.presentation.global.ScreenNavigator

@InjectViewState
class CodeConfirmPresenter(
    private val flowKey: String,
    private val interactor: AuthInteractor,
    private val schedulers: SchedulersProvider,
    private val router: Router,
    private val resourceManager: ResourceManager,
    private val analyticsManager: AnalyticsManager,
    private val globalTabController: ScreenNavigator
) : MvpPresenter<CodeConfirmView>() {

    /**
     * Must be set through setPhone before onCodeEntered or resendCode runs; otherwise reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var phone: String
    private var timerDisposable: Disposable? = null
    private var requestDisposable: Disposable? = null

    /**
     * Runs after every successful confirmation. It sets up the chat dialog look, the widget id
     * from resources, custom fields with the OS release and app version, and contact data that
     * includes the stored user name and the phone prefixed with "+7 ".
     */
    private fun startSupportChat(phoneNumber: String) {
        SupportChat.setSupportDialog(SupportDialog.SupportDialogBuilder()
            .setTitle(R.string.support_dialog_title)
            .setMessage(R.string.support_dialog_message)
            .setIcon(R.drawable.ic_support_dialog)
            .setColor(R.color.colorPrimary)
            .build()
        )
        SupportChat.setWidget(resourceManager.getString(R.string.jivo_widget_id), "", "")
        SupportChat.setCustomData(
            listOf(
            CustomData("Android ${Build.VERSION.RELEASE}", "ОС", "", ""),
            CustomData("EdaYkt 2.20.0", "версия приложения", "", "")
        ))
        SupportChat.setContactInfo(
            ContactInfo.a_2().apply {
                g(interactor.getUserName())
                h("+7 $phoneNumber")
                f("-")
            }.a()
        )
    }

    fun goBack() {
        router.exit()
    }

    fun getPhoneNumber(): String? = interactor.getUserPhone()

    fun showCancelConfirmDialog() {
        viewState.showDialog(
            msg = "Закрыть экран подтверждения номера?",
            positive = "Да",
            negative = "Отмена",
            tag = "cancel_confirm_dialog"
        )
    }

    fun onCodeEntered(code: String) {
        when {
            // Codes shorter than 5 characters are rejected locally with no request, so "1234"
            // shows an error while "12345" is sent. There is no upper length check.
            code.length < 5 -> {
                viewState.showMessage(
                    resourceManager.getString(R.string.error),
                    resourceManager.getString(R.string.auth_code_is_incorrect)
                )
            }
            else -> verifyCode(phone, code)
        }
    }

    private fun verifyCode(phoneNumber: String, code: String) {
        // Cancelling any in-flight request first keeps two confirmations from completing and
        // navigating twice.
        requestDisposable?.dispose()
        // For example, with a stored phone of 9001234567 and an entered phone of 9007654321, the
        // order_flow case uses confirmNewPhone. The same input in any other flow, or with no
        // stored phone, falls through to confirmPhone.
        when {
            // In the order flow a different, already known user phone is confirmed separately
            phoneNumber != interactor.getUserPhone() &&
                    !interactor.getUserPhone().isNullOrEmpty() &&
                    flowKey == "order_flow" -> {
                requestDisposable = interactor.confirmNewPhone(phoneNumber, code)
                    .observeOn(schedulers.mainScheduler())
                    .doOnSubscribe { viewState.setLoading(true) }
                    .doAfterTerminate { viewState.setLoading(false) }
                    .subscribe({
                        analyticsManager.reportEvent("authEnd", mapOf(
                            "sms" to true
                        ))
                        FirebaseCrashlytics.getInstance().setUserId(phoneNumber)
                        startSupportChat(phoneNumber)
                        if (flowKey == "main_flow") globalTabController.push("company_list_screen")
                        // The confirmed phone is handed back to the screen that opened this one.
                        router.exitWithResult(phoneNumber)
                    }, {
                        // Only a ServerError with a non-null msg clears the input and shows the
                        // text. Every error, shown or not, is logged.
                        if (it is ServerError) {
                            it.msg?.let { message ->
                                viewState.clearCodeInput()
                                viewState.showMessage(null, message)
                            }
                        }
                        ErrorLogger.log(it)
                    })
            }
            else -> {
                requestDisposable = interactor.confirmPhone(phoneNumber, code)
                    .observeOn(schedulers.mainScheduler())
                    .doOnSubscribe { viewState.setLoading(true) }
                    .doAfterTerminate { viewState.setLoading(false) }
                    .subscribe({
                        analyticsManager.reportEvent("authEnd", mapOf(
                            "sms" to true
                        ))
                        FirebaseCrashlytics.getInstance().setUserId(phoneNumber)
                        startSupportChat(phoneNumber)
                        if (flowKey == "main_flow") globalTabController.push("company_list_screen")
                        router.exitWithResult(phoneNumber)
                    }, {
                        if (it is ServerError) {
                            it.msg?.let { message ->
                                viewState.clearCodeInput()
                                viewState.showMessage(null, message)
                            }
                        }
                        ErrorLogger.log(it)
                    })
            }
        }
    }

    fun resendCode() {
        // While the countdown subscription is live, resend does nothing. A null timer, or one
        // disposed or completed after its 30 ticks, lets the request proceed.
        if (timerDisposable?.isDisposed == false) return
        requestDisposable?.dispose()
        requestDisposable = interactor.requestSmsCode(phone)
            .observeOn(schedulers.mainScheduler())
            .doOnSubscribe { viewState.setLoading(true) }
            .doAfterTerminate { viewState.setLoading(false) }
            .subscribe({
                // The countdown restarts only once the SMS request succeeds, so a failed request
                // leaves resend available.
                startTimer()
            }, {
                ErrorLogger.log(it)
            })
    }

    fun setPhone(phone: String) {
        this.phone = phone
    }

    private fun startTimer() {
        timerDisposable?.dispose()
        // On subscribe the view shows 30. Ticks 0 to 29 then display 29 down to 0, one per second,
        // and take(30) completes the stream after the last tick.
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .take(30)
            .observeOn(schedulers.mainScheduler())
            .doOnSubscribe { viewState.showResendTimer(30) }
            .map { it.toInt() }
            .subscribe({ sec ->
                viewState.showResendTimer(29 - sec)
            }, {
                ErrorLogger.log(it)
            }, { })
    }

    /**
     * Disposing both subscriptions stops callbacks into the view state after the presenter is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        requestDisposable?.dispose()
        timerDisposable?.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        when {
            // The my_orders title is set for my_order_flow, and for order_flow only when a user
            // phone is already stored. Other flows leave the title unset.
            flowKey == "my_order_flow" -> viewState.setTitle(titleText = resourceManager.getString(R.string.my_orders))
            flowKey == "order_flow" && interactor.getUserPhone() != null -> {
                viewState.setTitle(titleText = resourceManager.getString(R.string.my_orders))
            }
        }
        // Starting the timer here locks resending for the first 30 seconds after the screen opens.
        startTimer()
    }
}
