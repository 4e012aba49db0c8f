/*
 * Supplies Moxy with a new CodeConfirmViewState whenever CodeConfirmPresenter's view state is
 * requested.
 */
package ru.rallevel.eda.presentation.phone_confirm

import codeconfirmstate.CodeConfirmViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `CodeConfirmPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CodeConfirmViewState()
}
