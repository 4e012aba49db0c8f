/*
 * Binds MyOrdersFragment's single presenter field for Moxy. One PresenterField named presenter,
 * with a null tag, is registered. providePresenter returns the fragment's own Dagger-injected
 * instance, so Moxy keeps that object, and bind writes the instance Moxy holds back into the
 * field.
 */
package ru.rallevel.eda.ui.main.my_orders

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.rallevel.eda.presentation.main.my_orders.MyOrdersPresenter

class `MyOrdersFragment$$PresentersBinder` : PresenterBinder<MyOrdersFragment>() {

    override fun getPresenterFields(): List<PresenterField<in MyOrdersFragment>> {
        val presenters = ArrayList<PresenterField<in MyOrdersFragment>>(1)
        presenters.add(PresenterFieldBinding())
        return presenters
    }

    inner class PresenterFieldBinding : PresenterField<MyOrdersFragment>("presenter", null, MyOrdersPresenter::class.java) {

        fun setPresenter(target: MyOrdersFragment, moxyPresenter: MvpPresenter<*>) {
            // The cast assumes Moxy passes the instance this field provided.
            target.presenter = moxyPresenter as MyOrdersPresenter
        }

        fun getPresenter(target: MyOrdersFragment): MvpPresenter<*> {
            return target.getPresenterInstance()
        }

        override fun bind(target: MyOrdersFragment, presenter: MvpPresenter<*>) {
            setPresenter(target, presenter)
        }

        override fun providePresenter(target: MyOrdersFragment): MvpPresenter<*> {
            return getPresenter(target)
        }
    }
}
