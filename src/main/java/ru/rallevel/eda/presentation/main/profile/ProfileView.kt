/*
 * View commands for the profile screen: the phone line, the two settings switches and the
 * logged-in state.
 */
package ru.rallevel.eda.presentation.main.profile

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ProfileView : MvpView {

    fun showPhone(phone: String)

    /**
     * cover receives the inverse of the interactor's cover-active flag.
     */
    fun showSettings(notification: Boolean, cover: Boolean)

    fun setLoggedIn(show: Boolean)

}
