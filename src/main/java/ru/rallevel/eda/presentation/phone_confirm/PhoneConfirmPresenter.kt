/*
 * Drives the phone-entry screen. On first attach it picks, from the flow key and whether the
 * interactor has an active order, whether the phone is editable and which title and label to show;
 * on every attach it re-sends the preset phone. onPhoneSubmitted validates the number and then
 * either requests an SMS code at once or checks the phone first. The check can lead to a
 * phone-call request, and failures of the check or call requests fall back to SMS. All three
 * requests share one subscription, so each new one disposes the previous one, and onDestroy
 * disposes whatever is still running.
 */
package ru.rallevel.eda.presentation.phone_confirm

import android.os.Build
import com.fensanix.sdk.model.pojo.CustomData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import resources.ResourceManager
import support.SupportDialog
import moxy.InjectViewState
import app.navigation2.Router
import chat.SupportChat
import logging.ErrorLogger
import ru.rallevel.eda.R
import ru.rallevel.eda.model.system.analytics.AnalyticsManager
import ru.rallevel.eda.presentation.global.BasePresenter
import ru.rallevel.eda.ui.phone_confirm.CodeConfirmFragment
import ru.rallevel.eda.ui.phone_confirm.PhoneCallFragment
import auth.AuthInteractor

/**
 * phone is the preset number and may be empty. flowKey is compared against "main_flow",
 * "order_flow", "auth_flow" and "my_order_flow".
 */
@InjectViewState
class PhoneConfirmPresenter(
    private val phone: String,
    private val flowKey: String,
    private val interactor: AuthInteractor,
    private val router: Router,
    private val resourceManager: ResourceManager,
    private val analyticsManager: AnalyticsManager
) : BasePresenter<PhoneConfirmView>() {

    /**
     * Single slot for the request in flight, replaced by startPhoneCall, verifyPhone and
     * sendSmsCode.
     */
    private var subscription: Disposable? = null

    /**
     * Unlike onFirstViewAttach, this runs on every attach, so the preset phone is pushed again
     * each time; an empty preset leaves the field untouched.
     */
    override fun attachView(view: PhoneConfirmView?) {
        super.attachView(view)
        if (phone.isNotEmpty()) {
            viewState.setPhone(phone)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A key matching no branch makes no view calls here. For example, "auth_flow" with an
        // active order locks the phone and shows the code title with the SMS label.
        when (flowKey) {
            "main_flow" -> {
                viewState.setPhoneChangeable(true)
                viewState.setTitles(
                    resourceManager.getString(R.string.enter_phone_title),
                    resourceManager.getString(R.string.phone_order_label)
                )
            }
            "order_flow" -> {
                viewState.setPhoneChangeable(true)
                // With an active order the screen is labelled for a code sent by SMS; without one,
                // for phone entry with the chat label.
                if (interactor.activeOrder != null)
                    viewState.setTitles(
                        resourceManager.getString(R.string.enter_code_title),
                        resourceManager.getString(R.string.sms_order_label)
                    )
                else
                    viewState.setTitles(
                        resourceManager.getString(R.string.enter_phone_title),
                        resourceManager.getString(R.string.chat_order_label)
                    )
            }
            "auth_flow" -> {
                viewState.setPhoneChangeable(false)
                if (interactor.activeOrder != null)
                    viewState.setTitles(
                        resourceManager.getString(R.string.enter_code_title),
                        resourceManager.getString(R.string.sms_order_label)
                    )
                else
                    viewState.setTitles(
                        resourceManager.getString(R.string.enter_phone_title),
                        resourceManager.getString(R.string.chat_order_label)
                    )
            }
            "my_order_flow" -> {
                viewState.setPhoneChangeable(false)
                viewState.setTitles(
                    resourceManager.getString(R.string.enter_code_title),
                    resourceManager.getString(R.string.sms_order_label)
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending request so its callbacks do not reach the presenter after destruction.
        subscription?.dispose()
    }

    private fun startPhoneCall(phoneNumber: String) {
        subscription?.dispose()
        // There is no doOnSubscribe here, so the progress shown by verifyPhone stays on until the
        // success branch turns it off or sendSmsCode takes over.
        subscription = interactor.requestPhoneCall(phoneNumber)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A missing or empty number in the response, like any error, falls back to an SMS
                // code. Otherwise the call screen gets [entered number, number from the response].
                if (it.data?.phone.isNullOrEmpty()) {
                    sendSmsCode(phoneNumber)
                } else {
                    analyticsManager.reportEvent("authStart", mapOf("phone_call" to true))
                    viewState.showProgress(false)
                    // The non-null assertion relies on the check above having found a non-empty
                    // phone.
                    val data = listOf(phoneNumber, it.data!!.phone)
                    router.navigateTo(PhoneCallFragment.newInstance(data))
                }
            }, { sendSmsCode(phoneNumber) })
    }

    private fun verifyPhone(phoneNumber: String) {
        subscription?.dispose()
        // If the response data contains "phone", a call is requested; any other response, or an
        // error, goes straight to the SMS request.
        subscription = interactor.checkPhone(phoneNumber)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress(true) }
            .subscribe({ response ->
                if (response.data != null && response.data.contains("phone"))
                    startPhoneCall(phoneNumber)
                else
                    sendSmsCode(phoneNumber)
            }, {
                sendSmsCode(phoneNumber)
            })
    }

    private fun sendSmsCode(phoneNumber: String) {
        subscription?.dispose()
        // Progress is turned on at subscribe and off after either success or error.
        subscription = interactor.requestSmsCode(phoneNumber)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress(true) }
            .doAfterTerminate { viewState.showProgress(false) }
            .subscribe({
                // Only main_flow and order_flow report a continue event, chosen by whether a
                // preset phone exists. Every flow reports authStart with the sms flag.
                if (flowKey == "main_flow") {
                    val event = if (phone.isNotEmpty()) {
                        "profileChangeContinue"
                    } else {
                        "firstAuthContinue"
                    }
                    analyticsManager.reportEvent(event)
                } else if (flowKey == "order_flow") {
                    val event = if (phone.isNotEmpty()) {
                        "orderChangeContinue"
                    } else {
                        "firstAuthContinue"
                    }
                    analyticsManager.reportEvent(event)
                }
                analyticsManager.reportEvent("authStart", mapOf("sms" to true))
                router.navigateTo(CodeConfirmFragment.newInstance(phoneNumber))
            }, {
                // An SMS failure ends the chain: the error is logged and shown, with no further
                // fallback.
                ErrorLogger.log(it)
                viewState.showError(
                    resourceManager.getString(R.string.request_error),
                    resourceManager.getString(R.string.error_verification_error)
                )
            })
    }

    /**
     * The checks run in order: exactly 10 characters, then the same number in main_flow, then
     * direct SMS versus verification. For example, a 10-character number in "order_flow" with no
     * active order goes to verifyPhone. The parameter shadows the field, so this.phone is the
     * preset number.
     */
    fun onPhoneSubmitted(phone: String) {
        if (phone.length != 10) {
            viewState.showError(
                resourceManager.getString(R.string.dialog_error_title),
                resourceManager.getString(R.string.dialog_incorrect_phone_message)
            )
        } else if (this.phone == phone && flowKey == "main_flow") {
            viewState.showError(
                resourceManager.getString(R.string.dialog_error_title),
                resourceManager.getString(R.string.dialog_same_phone_message)
            )
        } else if ((flowKey == "order_flow" || flowKey == "auth_flow") && interactor.activeOrder != null
            || flowKey == "my_order_flow"
        ) {
            // With an active order, or in the my-order flow, the code goes by SMS right away
            sendSmsCode(phone)
        } else {
            // Reached by main_flow with a new number, and by order_flow or auth_flow without an
            // active order.
            verifyPhone(phone)
        }
    }

    /**
     * Configures the support chat's dialog, title and custom data, then ends with router.finish().
     */
    fun openSupportChat() {
        val message = SupportDialog.SupportDialogBuilder()
            .title(R.string.support_chat_dialog_title)
            .message(R.string.support_chat_dialog_message)
            .icon(R.drawable.logo_login)
            .color(R.color.graphite)
            .build()
        SupportChat.configure(message)
        SupportChat.setTitle(resourceManager.getString(R.string.support_chat_title), "", "")
        // Sends two entries: the Android release from Build.VERSION.RELEASE and a fixed
        // app-version string.
        SupportChat.setCustomData(
            listOf(
                CustomData("Android ${Build.VERSION.RELEASE}", "ОС", "", ""),
                CustomData("EdaYkt 2.20.0", "версия приложения", "", "")
            )
        )
        router.finish()
    }

    fun openWebPage(title: String, url: String) {
        // The title and URL travel together as a Pair argument to "web_viewer_screen".
        router.openScreen("web_viewer_screen", Pair(title, url))
    }
}
