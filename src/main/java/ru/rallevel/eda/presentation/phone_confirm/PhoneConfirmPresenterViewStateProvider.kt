/*
 * Supplies a new PhoneConfirmViewState as the Moxy view state for PhoneConfirmPresenter.
 */
package ru.rallevel.eda.presentation.phone_confirm

import phonestates.PhoneConfirmViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PhoneConfirmPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PhoneConfirmViewState()
}
