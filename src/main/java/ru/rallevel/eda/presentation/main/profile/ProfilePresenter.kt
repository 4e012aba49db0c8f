/*
 * Presenter for the profile screen. On its first attach it shows the push and cover switch states
 * and the phone line. It then refreshes the phone line each time the interactor reports a change.
 * Switch handlers ignore values equal to the stored state, so analytics counts only real changes.
 * Logout clears the session, cookies, orders, addresses, cart and support chat before the phone
 * line is redrawn.
 */
package ru.rallevel.eda.presentation.main.profile

import profile.ProfileInteractor

import com.fensanix.sdk.support.builders.ContactInfo

import moxy.InjectViewState

import app.navigation2.Router

import logging.ErrorLogger

import chat.SupportChat

import ru.rallevel.eda.model.system.SchedulersProvider
import ru.rallevel.eda.model.system.analytics.AnalyticsManager
import ru.rallevel.eda.presentation.global.BasePresenter

@InjectViewState
class ProfilePresenter(
    private val router: Router,
    private val interactor: ProfileInteractor,
    private val schedulers: SchedulersProvider,
    private val analyticsManager: AnalyticsManager
) : BasePresenter<ProfileView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The cover switch is inverted: it shows as checked while the cover is inactive.
        viewState.showSettings(interactor.isPushEnabled(), !interactor.isCoverActive())
        updatePhoneView()

        // Errors are logged, and they end the stream, so later changes no longer refresh the phone
        // line.
        val disposable = interactor.observeChanges()
            .observeOn(schedulers.mainScheduler())
            .subscribe({
                updatePhoneView()
            }, {
                ErrorLogger.log(it)
            })
        addDisposable(disposable)
    }

    private fun updatePhoneView() {
        // When logged in, the user name is shown with a "+7 " prefix. Otherwise a fixed prompt
        // string is shown.
        if(interactor.isLoggedIn()) {
            viewState.showPhone("+7 ${interactor.getUserName()}")
        }else{
            viewState.showPhone("Введите номер телефона")
        }
        viewState.setLoggedIn(interactor.isLoggedIn())
    }

    fun openWebPage(title: String, url: String) {
       router.openScreen("web_viewer_screen", Pair(title, url))
    }

    fun setPushEnabled(isChecked: Boolean) {
        // Setting the current value again reports no event and writes nothing.
        if (isChecked == interactor.isPushEnabled()) return
        analyticsManager.reportEvent(if (isChecked) "clickActivePush" else "clickDisablePush")
        interactor.setPushEnabled(isChecked)
    }

    // The switch is checked while the cover is inactive.
    fun setCoverEnabled(isChecked: Boolean) {
        // Example: the cover is active, so the switch shows unchecked. isChecked true differs from
        // false, so the code reports clickDisableCover and calls setCoverActive(false).
        if (isChecked == !interactor.isCoverActive()) return
        analyticsManager.reportEvent(if(isChecked) "clickDisableCover" else "clickActiveCover")
        interactor.setCoverActive(!isChecked)
    }

    fun openPhoneConfirm() {
        // Clears the support chat state before the phone flow starts. The screen gets the current
        // user name and main_flow as its pair argument.
        SupportChat.clear()
        // The event name depends on the login state at the time of the tap: first auth or phone
        // change.
        analyticsManager.reportEvent(if(interactor.isLoggedIn()) "profileChangePhone"  else "firstAuthPhone")
        router.openScreen("phone_confirm_flow", Pair(interactor.getUserName(), "main_flow"))
    }

    fun verifyPhone(phone: String) {
        analyticsManager.reportEvent(if(interactor.isLoggedIn()) "profileChangeVerify"  else "firstAuthVerify")
        interactor.requestPhoneCode(phone)
    }

    fun clearAddresses() {
        analyticsManager.reportEvent("clickClearAddresses")
        interactor.clearAddresses()
    }

    fun openMyAddresses() {
        analyticsManager.reportEvent("clickMyAddressesProfile")
        router.openFlow("my_addresses_screen")
    }

    fun openSupportChat() {
        // Anonymous users get contact info filled with "-" before the chat opens. Logged-in users
        // open the chat without new contact info being set here.
        if (!interactor.isLoggedIn()) {
            // placeholder contact data for anonymous users
            val contactInfo = ContactInfo.a_2()
            contactInfo.g("-")
            contactInfo.h("-")
            contactInfo.f("-")
            SupportChat.setContactInfo(contactInfo.a())
        }

        router.openFlow("support_chat_screen")
    }

    fun logout() {
        interactor.logout()
        interactor.clearCookies()
        interactor.clearOrders()
        interactor.clearAddresses()
        interactor.clearCart()
        SupportChat.clear()
        // Runs last, so the phone line and the logged-in flag are read after all the clearing
        // above.
        updatePhoneView()
    }

    fun reportEvent(eventName: String) {
        analyticsManager.reportEvent(eventName)
    }

}
