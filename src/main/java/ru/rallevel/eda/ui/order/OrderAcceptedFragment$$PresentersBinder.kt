package ru.rallevel.eda.ui.order

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.rallevel.eda.presentation.main.order.accepted.OrderAcceptedPresenter

class `OrderAcceptedFragment$$PresentersBinder` : PresenterBinder<OrderAcceptedFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in OrderAcceptedFragment>> {
        val presenters = ArrayList<PresenterField<in OrderAcceptedFragment>>(1)
        presenters.add(OrderAcceptedPresenterField())
        return presenters
    }

    inner class OrderAcceptedPresenterField : PresenterField<OrderAcceptedFragment>("presenter", null, OrderAcceptedPresenter::class.java) {
        override fun bind(target: OrderAcceptedFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OrderAcceptedPresenter
        }

        override fun providePresenter(delegated: OrderAcceptedFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
