/*
 * Presenter for the support chat screen; its only action, goBack, exits the current screen through
 * the router.
 */
package ru.rallevel.eda.presentation.main.profile.support_chat

import moxy.InjectViewState
import app.navigation2.Router
import ru.rallevel.eda.presentation.global.BasePresenter

@InjectViewState
class SupportChatPresenter(
        private val router: Router
) : BasePresenter<SupportChatView>() {

    fun goBack() {
        router.exit()
    }
}
