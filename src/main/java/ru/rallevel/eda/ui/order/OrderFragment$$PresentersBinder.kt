package ru.rallevel.eda.ui.order

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.rallevel.eda.presentation.main.order.OrderPresenter

class `OrderFragment$$PresentersBinder` : PresenterBinder<OrderFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in OrderFragment>> {
        val presenters = ArrayList<PresenterField<in OrderFragment>>(1)
        presenters.add(OrderPresenterField())
        return presenters
    }

    inner class OrderPresenterField : PresenterField<OrderFragment>("presenter", null, OrderPresenter::class.java) {
        override fun bind(target: OrderFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OrderPresenter
        }

        override fun providePresenter(delegated: OrderFragment): MvpPresenter<*> {
            return delegated.requirePresenter()
        }
    }
}
