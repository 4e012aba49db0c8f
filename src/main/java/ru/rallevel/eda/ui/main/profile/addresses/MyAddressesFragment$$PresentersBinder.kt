package ru.rallevel.eda.ui.main.profile.addresses

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.rallevel.eda.presentation.main.profile.addresses.MyAddressesPresenter

class `MyAddressesFragment$$PresentersBinder` : PresenterBinder<MyAddressesFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in MyAddressesFragment>> {
        val presenters = ArrayList<PresenterField<in MyAddressesFragment>>(1)
        presenters.add(MyAddressesPresenterField())
        return presenters
    }

    inner class MyAddressesPresenterField : PresenterField<MyAddressesFragment>("presenter", null, MyAddressesPresenter::class.java) {
        override fun bind(target: MyAddressesFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as MyAddressesPresenter
        }

        override fun providePresenter(delegated: MyAddressesFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
