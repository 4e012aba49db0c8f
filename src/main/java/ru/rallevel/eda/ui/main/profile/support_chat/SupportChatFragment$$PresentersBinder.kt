package ru.rallevel.eda.ui.main.profile.support_chat

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.rallevel.eda.presentation.main.profile.support_chat.SupportChatPresenter

class `SupportChatFragment$$PresentersBinder` : PresenterBinder<SupportChatFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SupportChatFragment>> {
        val presenters = ArrayList<PresenterField<in SupportChatFragment>>(1)
        presenters.add(SupportChatPresenterField())
        return presenters
    }

    inner class SupportChatPresenterField : PresenterField<SupportChatFragment>("presenter", null, SupportChatPresenter::class.java) {
        override fun bind(target: SupportChatFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SupportChatPresenter
        }

        override fun providePresenter(delegated: SupportChatFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
