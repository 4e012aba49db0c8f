package ru.rallevel.eda.presentation.main.profile.support_chat

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import supportchatstate.SupportChatViewState

// Moxy finds this provider by the presenter's class name
class `SupportChatPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return SupportChatViewState()
    }
}
