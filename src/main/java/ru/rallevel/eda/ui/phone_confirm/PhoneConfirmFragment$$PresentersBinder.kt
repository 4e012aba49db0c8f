/*
 * Supplies Moxy with the fragment's single presenter field: it declares a field named presenter
 * with no tag and type PhoneConfirmPresenter, takes the instance from the fragment's
 * @ProvidePresenter method and writes the bound one back into the fragment.
 */
package ru.rallevel.eda.ui.phone_confirm

import java.util.ArrayList
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.rallevel.eda.presentation.phone_confirm.PhoneConfirmPresenter

class `PhoneConfirmFragment$$PresentersBinder` : PresenterBinder<PhoneConfirmFragment>() {
    override fun getPresenterFields(): List<PresenterField<in PhoneConfirmFragment>> {
        val presenters = ArrayList<PresenterField<in PhoneConfirmFragment>>(1)
        presenters.add(PresenterFieldBinding())
        return presenters
    }

    inner class PresenterFieldBinding : PresenterField<Any>(
        "presenter",
        null,
        PhoneConfirmPresenter::class.java
    ) {
        override fun bind(objectFromParent: Any?, presenter: MvpPresenter<*>?) {
            setPresenterOn(objectFromParent as PhoneConfirmFragment, presenter)
        }

        /**
         * Returns the Dagger-injected instance, so the fragment must be injected before Moxy asks
         * for a presenter.
         */
        override fun providePresenter(objectFromParent: Any?): MvpPresenter<*> {
            return getPresenterFrom(objectFromParent as PhoneConfirmFragment)
        }

        fun setPresenterOn(objectFromParent: PhoneConfirmFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if Moxy hands over a presenter of another type.
            objectFromParent.presenter = presenter as PhoneConfirmPresenter
        }

        fun getPresenterFrom(objectFromParent: PhoneConfirmFragment): MvpPresenter<*> {
            return objectFromParent.createPhoneConfirmPresenter()
        }
    }
}
