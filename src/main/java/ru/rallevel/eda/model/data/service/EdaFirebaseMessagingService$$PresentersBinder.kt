/*
 * Tells Moxy how to reach the MessagePresenter field of EdaFirebaseMessagingService.
 * getPresenterFields returns one binding for the field named presenter. Moxy gets the instance
 * through providePresenter, which defers to the service's own providePresenter and so to the
 * injected field. It writes the instance back through bind.
 */
package ru.rallevel.eda.model.data.service

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.rallevel.eda.presentation.message.MessagePresenter

class `EdaFirebaseMessagingService$$PresentersBinder` : PresenterBinder<EdaFirebaseMessagingService>() {
    override fun getPresenterFields(): MutableList<PresenterField<in EdaFirebaseMessagingService>> {
        return mutableListOf<PresenterField<in EdaFirebaseMessagingService>>().apply {
            add(PresenterFieldBinding())
        }
    }

    inner class PresenterFieldBinding : PresenterField<Any>(
        "presenter",
        null,
        MessagePresenter::class.java
    ) {

        override fun bind(target: Any, presenter: MvpPresenter<*>) {
            // Both casts assume Moxy passes this service as target; any other object throws
            // ClassCastException.
            setPresenter(target as EdaFirebaseMessagingService, presenter)
        }

        override fun providePresenter(target: Any): MvpPresenter<*> {
            return getPresenter(target as EdaFirebaseMessagingService)
        }

        fun setPresenter(target: EdaFirebaseMessagingService, presenter: MvpPresenter<*>) {
            target.presenter = presenter as MessagePresenter
        }

        fun getPresenter(target: EdaFirebaseMessagingService): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
