/*
 * Declares the commands CodeConfirmPresenter sends to the code entry screen. Under
 * AddToEndSingleStrategy, only the latest call of each command is kept and replayed to a view that
 * reattaches.
 */
package ru.rallevel.eda.presentation.phone_confirm

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface CodeConfirmView: MvpView {
    fun setTitle(titleText: String)
    fun setLoading(show: Boolean)
    fun showResendTimer(time: Int)
    fun showMessage(title: String?, message: String)
    /**
     * Only msg and tag are required. The presenter passes tag "cancel_confirm_dialog" so the
     * screen can tell which dialog answered.
     */
    fun showDialog(title: String? = null, msg: String, positive: String? = null, negative: String? = null, tag: String)
    fun clearCodeInput()
}
