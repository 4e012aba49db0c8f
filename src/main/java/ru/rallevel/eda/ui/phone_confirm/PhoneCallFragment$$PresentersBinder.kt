/*
 * Supplies Moxy with the one presenter field of PhoneCallFragment, tagged "presenter". Moxy gets
 * the instance from the fragment's presenterInstance, which Dagger injected, and bind stores the
 * instance Moxy keeps back into the fragment's presenter property.
 */
package ru.rallevel.eda.ui.phone_confirm

import java.util.ArrayList
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.rallevel.eda.presentation.phone_confirm.PhoneCallPresenter

class `PhoneCallFragment$$PresentersBinder` : PresenterBinder<PhoneCallFragment>() {
    override fun getPresenterFields(): List<PresenterField<PhoneCallFragment>> {
        val presenterFields = ArrayList<PresenterField<PhoneCallFragment>>(1)
        presenterFields.add(PhoneCallPresenterField())
        return presenterFields
    }

    inner class PhoneCallPresenterField : PresenterField<PhoneCallFragment>("presenter", null, PhoneCallPresenter::class.java) {
        override fun bind(`object`: PhoneCallFragment?, presenter: MvpPresenter<*>?) {
            // The fragment must be non-null, and the presenter must be a non-null
            // PhoneCallPresenter; otherwise this throws.
            `object`!!.presenter = (presenter as PhoneCallPresenter?)!!
        }

        override fun providePresenter(`object`: PhoneCallFragment?): MvpPresenter<*> {
            return `object`!!.presenterInstance
        }
    }
}
