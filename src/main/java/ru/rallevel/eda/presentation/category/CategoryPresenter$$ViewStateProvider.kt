/*
 * Gives Moxy a fresh CategoryViewState each time it asks for CategoryPresenter's view state, which
 * queues and replays commands sent to CategoryView.
 */
package ru.rallevel.eda.presentation.category

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import categorystate.CategoryViewState

open class `CategoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return CategoryViewState()
    }
}
