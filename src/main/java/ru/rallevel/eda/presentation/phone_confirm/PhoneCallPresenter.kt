/*
 * Drives a phone-call confirmation screen: it checks whether a phone number has been verified,
 * either once on request or by repeated polling. On an "accepted" status it reports analytics,
 * configures the support chat and finishes authentication through the router. If polling sees an
 * "error" status, it stops polling and requests an SMS code instead, which opens the
 * code-confirmation screen. A process-wide lifecycle observer keeps isForeground current, so error
 * dialogs appear only while the app is visible. When the view first attaches, a 60-second
 * countdown keeps the SMS resend option disabled.
 */
package ru.rallevel.eda.presentation.phone_confirm

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import auth.AuthInteractor
import chat.SupportChat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fensanix.sdk.model.pojo.CustomData
import com.fensanix.sdk.support.builders.ContactInfo
import app.mapper.formatMinutes
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import logging.ErrorLogger
import moxy.InjectViewState
import app.navigation2.Router
import resources.ResourceManager
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.response.PhoneVerifyResponse
import ru.rallevel.eda.entity.response.VerifyStatus
import ru.rallevel.eda.model.system.SchedulersProvider
import ru.rallevel.eda.model.system.analytics.AnalyticsManager
import ru.rallevel.eda.presentation.global.BasePresenter
import ru.rallevel.eda.presentation.global.ScreenNavigator
import ru.rallevel.eda.ui.phone_confirm.CodeConfirmFragment
import support.SupportDialog

@InjectViewState
class PhoneCallPresenter(
    private val phone: String,
    private val callPhone: String,
    private val flowKey: String,
    private val schedulers: SchedulersProvider,
    private val interactor: AuthInteractor,
    private val router: Router,
    private val resourceManager: ResourceManager,
    private val analyticsManager: AnalyticsManager,
    private val globalTabController: ScreenNavigator
) : BasePresenter<PhoneCallView>(), LifecycleObserver {

    /**
     * Holds only the latest SMS code request; requestSms disposes it before starting another, and
     * onDestroy disposes it too.
     */
    private var verifyDisposable: Disposable? = null
    /**
     * Set by the first "accepted" result from either the one-off check or polling, so
     * router.finishAuth runs at most once even if both report success.
     */
    private var navigated: Boolean = false
    /**
     * Holds the polling subscription; it is cleared when polling sees "error" and disposed in
     * onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Starts true and is then flipped by the ON_STOP and ON_START handlers; error dialogs are
     * suppressed while it is false.
     */
    private var isForeground: Boolean = true

    init {
        // Registers for process-wide lifecycle events; the matching removeObserver call is in
        // onDestroy.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * One-off status check; a failure here is only logged and shows no dialog.
     */
    fun requestCall(phone: String) {
        addDisposable(
            interactor.checkVerification(phone)
                .observeOn(schedulers.mainScheduler())
                .subscribe({ response -> handleVerifyResult(phone, response) }, ::logVerifyError)
        )
    }

    private fun handleVerifyResult(phone: String, response: PhoneVerifyResponse<VerifyStatus>) {
        // A null data or status falls through to the else branch and is logged like any other
        // unrecognised status.
        val status = response.data?.status
        when (status) {
            "accepted" -> {
                analyticsManager.reportEvent("authEnd", mapOf("phone_call" to true))
                FirebaseCrashlytics.getInstance().setUserId(phone)
                openSupportChat(phone)
                // The company list screen is pushed before router.finishAuth is called.
                if (flowKey == "main_flow") globalTabController.push("company_list_screen")
                if (!navigated) {
                    navigated = true
                    router.finishAuth(phone)
                }
            }

            else -> ErrorLogger.log(response.data?.status)
        }
    }

    fun closeScreen() {
        router.exit()
    }

    fun requestSms(phone: String) {
        // Cancels any earlier request still in flight, so only the newest result can navigate.
        verifyDisposable?.dispose()
        verifyDisposable = interactor.requestSmsCode(phone)
            .observeOn(schedulers.mainScheduler())
            .doOnSubscribe { viewState.showLoading(true) }
            .doAfterTerminate { viewState.showLoading(false) }
            .subscribe(
                { response ->
                    analyticsManager.reportEvent("smsAuthClick")
                    // Runs on the main scheduler because of observeOn above; the response body
                    // itself is not inspected.
                    router.navigateTo(
                        CodeConfirmFragment.newInstance(phone)
                    )
                },
                ::handleSmsError
            )
    }

    private fun handleSmsError(error: Throwable) {
        ErrorLogger.log(error)
        // The error is always logged, but the dialog is shown only while the app is in the
        // foreground.
        if (isForeground) {
            viewState.showErrorDialog(
                resourceManager.getString(R.string.dialog_attention),
                resourceManager.getString(R.string.error_unexpected)
            )
        }
    }

    /**
     * skip(1) drops the tick at time zero, so the first check runs at 10 s. If every check
     * succeeds, the 30th runs at about 300 s. Failed checks emit nothing, so take(30) counts only
     * successful responses and failures stretch the run. Once 30 responses arrive the stream
     * completes and closeFlow exits the screen.
     */
    fun startPolling(phone: String) {
        // Checks the verification status every 10 seconds, at most 30 times
        disposables.add(
            Observable.interval(0L, 10L, TimeUnit.SECONDS)
                .skip(1L)
                .subscribeOn(schedulers.computationScheduler())
                .flatMap { verifyPhoneAttempt(phone, it) }
                .take(30L)
                .observeOn(schedulers.mainScheduler())
                .subscribe(
                    { response -> handlePollingResponse(phone, response) },
                    ::handlePollingError,
                    { closeFlow() }
                )
        )
    }

    private fun verifyPhoneAttempt(phone: String, it: Long): Observable<PhoneVerifyResponse<VerifyStatus>> {
        // A failed check becomes an empty result, so one network error does not end the polling
        // stream. The dialog is posted to the main scheduler because this code may run off the
        // main thread.
        return interactor.checkVerification(phone)
            .toObservable()
            .onErrorResumeNext { error: Throwable ->
                schedulers.mainScheduler().scheduleDirect {
                    if (isForeground) {
                        viewState.showErrorDialog(
                            resourceManager.getString(R.string.dialog_attention),
                            resourceManager.getString(R.string.error_unexpected)
                        )
                    }
                }
                ErrorLogger.warn(error, "Network error during phone verification check, continuing...")
                Observable.empty<PhoneVerifyResponse<VerifyStatus>>()
            }
    }

    private fun handlePollingResponse(phone: String, response: PhoneVerifyResponse<VerifyStatus>) {
        // The "accepted" branch matches handleVerifyResult and shares the same navigated guard.
        when (val status = response.data?.status) {
            "accepted" -> {
                analyticsManager.reportEvent("authEnd", mapOf("phone_call" to true))
                FirebaseCrashlytics.getInstance().setUserId(phone)
                openSupportChat(phone)
                if (flowKey == "main_flow") globalTabController.push("company_list_screen")
                if (!navigated) {
                    navigated = true
                    router.finishAuth(phone)
                }
            }

            "error" -> {
                // clear() disposes the polling subscription but, unlike dispose(), leaves the
                // container usable, so startPolling can add to it again.
                disposables.clear()
                requestSms(phone)
            }
            else -> ErrorLogger.log(response.data?.status)
        }
    }

    /**
     * Handles errors that reach the subscriber without being absorbed by verifyPhoneAttempt;
     * nothing is logged here.
     */
    private fun handlePollingError(error: Throwable) {
        if (isForeground) {
            viewState.showErrorDialog(
                resourceManager.getString(R.string.dialog_attention),
                resourceManager.getString(R.string.error_unexpected)
            )
        }
    }

    /**
     * Called when polling completes after its 30th response.
     */
    private fun closeFlow() {
        router.exit()
    }

    private fun openSupportChat(phone: String) {
        // Every call in this method is a SupportChat setter or builds values passed to one.
        SupportChat.setConfig(
            SupportDialog.SupportDialogBuilder()
                .setTitle(R.string.leave_chat_title)
                .setSubtitle(R.string.leave_chat_description)
                .setIcon(R.drawable.ic_cancel)
                .setColor(R.color.gray)
                .build()
        )
        SupportChat.setDisplayInfo(
            resourceManager.getString(R.string.fensanix_app_name),
            "",
            ""
        )
        SupportChat.setCustomData(
            listOf(
                CustomData("Android " + Build.VERSION.RELEASE, "ОС", "", ""),
                CustomData(
                    "Lunchbox 2.20.0",
                    "версия приложения",
                    "",
                    ""
                )
            )
        )
        val contactBuilder = ContactInfo.a_2()
        contactBuilder.g(interactor.getUserName())
        // The number is stored with a "+7 " prefix added in front of the phone argument.
        contactBuilder.h("+7 $phone")
        contactBuilder.f("-")
        SupportChat.setContactInfo(contactBuilder.a())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        // The process lifecycle reports ON_STOP when the app as a whole leaves the foreground, not
        // when this screen closes.
        isForeground = false
        ErrorLogger.log("App moved to background")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        isForeground = true
        ErrorLogger.log("App moved to foreground")
    }

    private fun logVerifyError(error: Throwable) {
        ErrorLogger.log(error)
    }

    override fun onDestroy() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        verifyDisposable?.dispose()
        // Stops polling; after dispose the composite rejects any later additions.
        if (!disposables.isDisposed) disposables.dispose()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Only the "my_order_flow" flow sets a title.
        if (flowKey == "my_order_flow") viewState.showTitle(resourceManager.getString(R.string.common_confirm_phone))
        startResendCountdown(60)
    }

    /**
     * With timeout 60, the first text shows 60 seconds and ticks 0 to 59 show 59 down to 0. After
     * the 60th tick the stream completes and resend is enabled. Both the error and completion
     * handlers re-enable resend.
     */
    private fun startResendCountdown(timeout: Int) {
        viewState.setResendEnabled(false)
        viewState.setResendText(
            "Запросить код по СМС через " + formatMinutes(
                timeout
            )
        )
        addDisposable(
            Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(schedulers.ioScheduler())
                .take(timeout.toLong())
                .map { it.toInt() }
                .observeOn(schedulers.mainScheduler())
                .subscribe(
                    { secondsPassed ->
                        viewState.setResendText(
                            "Запросить код по СМС через " + formatMinutes(
                                timeout - 1 - secondsPassed
                            )
                        )
                    },
                    {
                        viewState.setResendEnabled(true)
                        viewState.setResendText("Запросить код по СМС")
                    },
                    {
                        viewState.setResendEnabled(true)
                        viewState.setResendText("Запросить код по СМС")
                    }
                )
        )
    }
}
