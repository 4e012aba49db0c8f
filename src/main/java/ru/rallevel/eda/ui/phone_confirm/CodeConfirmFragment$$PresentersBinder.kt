/*
 * Supplies Moxy with the one presenter field of CodeConfirmFragment, tagged "presenter". Moxy gets
 * the instance from the fragment's presenterInstance, which is the object Dagger injected, and
 * bind writes the instance Moxy keeps back into the fragment's presenter property.
 */
package ru.rallevel.eda.ui.phone_confirm

import java.util.ArrayList
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.rallevel.eda.presentation.phone_confirm.CodeConfirmPresenter

class `CodeConfirmFragment$$PresentersBinder` : PresenterBinder<CodeConfirmFragment>() {
    override fun getPresenterFields(): List<PresenterField<CodeConfirmFragment>> {
        val presenterFields = ArrayList<PresenterField<CodeConfirmFragment>>(1)
        presenterFields.add(CodeConfirmPresenterField())
        return presenterFields
    }

    inner class CodeConfirmPresenterField : PresenterField<CodeConfirmFragment>("presenter", null, CodeConfirmPresenter::class.java) {
        override fun bind(`object`: CodeConfirmFragment?, presenter: MvpPresenter<*>?) {
            // The fragment must be non-null, and the presenter must be a non-null
            // CodeConfirmPresenter; otherwise this line throws.
            `object`!!.presenter = (presenter as CodeConfirmPresenter?)!!
        }

        override fun providePresenter(`object`: CodeConfirmFragment?): MvpPresenter<*> {
            return `object`!!.presenterInstance
        }
    }
}
