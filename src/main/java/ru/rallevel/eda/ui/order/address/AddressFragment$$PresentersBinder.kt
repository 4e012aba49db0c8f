package ru.rallevel.eda.ui.order.address

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.rallevel.eda.presentation.main.order.address.AddressPresenter

class `AddressFragment$$PresentersBinder` : PresenterBinder<AddressFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AddressFragment>> {
        val presenters = ArrayList<PresenterField<in AddressFragment>>(1)
        presenters.add(AddressPresenterField())
        return presenters
    }

    inner class AddressPresenterField : PresenterField<AddressFragment>("presenter", null, AddressPresenter::class.java) {
        override fun bind(target: AddressFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AddressPresenter
        }

        override fun providePresenter(delegated: AddressFragment): MvpPresenter<*> {
            return delegated.createPresenter()
        }
    }
}
