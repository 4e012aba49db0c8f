/*
 * Each getViewState call returns a new DishViewState that queues and replays the dish presenter's
 * view commands.
 */
package ru.rallevel.eda.presentation.dish

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import dish.viewstate.DishViewState

class `DishPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = DishViewState()
}
