/*
 * Commands the phone-call presenter sends to its screen; with AddToEndSingleStrategy, Moxy keeps
 * only each command's latest call and replays it on reattach.
 */
package ru.rallevel.eda.presentation.phone_confirm

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface PhoneCallView : MvpView {

    fun showLoading(show: Boolean)
    fun showErrorDialog(title: String, message: String)
    fun setResendText(text: String)
    fun setResendEnabled(isEnabled: Boolean)
    fun showTitle(title: String)
}
