/*
 * Commands the phone presenter sends to its screen. Under AddToEndSingleStrategy each command is
 * kept once, its latest call last, and replayed when a view reattaches.
 */
package ru.rallevel.eda.presentation.phone_confirm

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface PhoneConfirmView : MvpView {
    fun setTitles(title: String, label: String)
    fun setPhoneChangeable(isChangeable: Boolean)
    fun setPhone(phone: String)
    fun showProgress(show: Boolean)
    fun showError(title: String, message: String)
}
